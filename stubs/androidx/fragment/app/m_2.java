// Stand-in for fragment's DefaultSpecialEffectsController (obfuscated library internal named by the tree).
package androidx.fragment.app;

import android.view.ViewGroup;

public class m_2 {
    public final ViewGroup a;

    public m_2(ViewGroup container) {
        this.a = container;
    }

    /** Applies the container change of an operation: runs its completion. */
    public static void a(j2_2 operation) {
        if (operation.complete != null) {
            operation.complete.run();
        }
    }
}
