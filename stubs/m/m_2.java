// Stand-in for appcompat's MenuBuilder.Callback (obfuscated library internal named by the tree).
package m;

import android.view.MenuItem;

public interface m_2 {
    void f(o_2 menu);

    boolean k(o_2 menu, MenuItem item);
}
