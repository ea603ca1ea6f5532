// Stand-in for Ably's Log (obfuscated library internal named by the tree).
package n5;

public class j_2 {
    public static void o(String tag, String message) {
        android.util.Log.v(tag, message);
    }
}
