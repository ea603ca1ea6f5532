// Stand-in for fragment's FragmentTransitionImpl (obfuscated library internal named by the tree).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class x1_2 {
    /** The view's bounds on screen, written into rect. */
    public static void g(View view, Rect rect) {
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
