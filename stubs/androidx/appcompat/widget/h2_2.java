// Stand-in for appcompat's MenuItemHoverListener (obfuscated library internal named by the tree).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface h2_2 {
    void e(m.o_2 menu, m.q_2 item);

    void j(m.o_2 menu, MenuItem item);
}
