// Stand-in for an R8-outlined string concatenation helper (obfuscated library internal named by the tree).
package androidx.compose.ui.input.pointer;

public final class a_2 {
    private a_2() {
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String k(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }

    /** R8's outlined cast check of a listener before it is called. */
    public static void w(Object value) {
        value.getClass();
    }
}
