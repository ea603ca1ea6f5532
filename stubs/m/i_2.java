// Stand-in for appcompat's CascadingMenuPopup (obfuscated library internal named by the tree).
package m;

import android.os.Handler;
import java.util.ArrayList;

public class i_2 {
    public Handler g;
    public final ArrayList i = new ArrayList();
}
