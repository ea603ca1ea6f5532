// Stand-in for appcompat's ToolbarActionBar (obfuscated library internal named by the tree).
package i;

import android.view.Window;

public class w0_2 {
    public Window.Callback b;
}
