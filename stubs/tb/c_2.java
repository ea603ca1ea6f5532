// Stand-in for a merged library listener holding its owner (obfuscated library internal named by the tree).
package tb;

import androidx.appcompat.widget.w3_2;

public class c_2 implements w3_2 {
    public Object b;
}
