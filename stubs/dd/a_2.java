// Stand-in for Firebase Performance's AndroidLogger (obfuscated library internal named by the tree).
package dd;

public class a_2 {
    public void a(String message) {
        android.util.Log.d("FirebasePerformance", message);
    }
}
