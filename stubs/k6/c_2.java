// Stand-in for profileinstaller's ProfileInstaller (obfuscated library internal named by the tree).
package k6;

public class c_2 {
    public static y1.d_2 n;

    /** A mutable list of the given elements (null gives an empty list). */
    public static java.util.ArrayList u0(Object... elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        if (elements != null) {
            for (Object e : elements) {
                if (e != null) list.add(e);
            }
        }
        return list;
    }
}
