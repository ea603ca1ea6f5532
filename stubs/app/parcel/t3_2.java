// Stand-in for measurement's component host (obfuscated library internal named by the tree).
package app.parcel;

public class t3_2 {
    public b3_2 i;

    public static void k(b3_2 component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
