// Stand-in for androidx.core's AccessibilityViewCommand (obfuscated library internal named by the tree).
package t0;

import android.view.View;

public interface u_2 {
    boolean d(View view);
}
