// Stand-in for appcompat's AppCompatDelegateImpl (obfuscated library internal named by the tree).
package i;

import android.content.Context;
import androidx.appcompat.app.ActionBar;

public class j0_2 {
    public ActionBar y;

    public Context A() {
        return y != null ? y.getThemedContext() : null;
    }

    public void E() {
    }
}
