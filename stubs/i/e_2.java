// Stand-in for appcompat's ActionBarDrawerToggle.Delegate (obfuscated library internal named by the tree).
package i;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface e_2 {
    Context g();

    Drawable n();

    void p(int resId);
}
