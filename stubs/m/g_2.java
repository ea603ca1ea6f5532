// Stand-in for a merged library Runnable (menu hover, measurement event) (obfuscated library internal named by the tree).
package m;

import android.os.Bundle;

public class g_2 implements Runnable {
    public g_2(Object owner, h_2 next, q_2 item, o_2 menu, int kind) {
    }

    public g_2(Object owner, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}
