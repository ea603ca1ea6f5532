// Stand-in for an R8-merged holder named by the tree (GMS's error-resolution dialog helper): c is the pending connection
// that the dialog's progress belongs to.
package androidx.appcompat.widget;

public class j_2 {
    public Object c;

    public j_2(Object c) {
        this.c = c;
    }
}
