// Stand-in for ViewPager2's PageAwareAccessibilityProvider (obfuscated library internal named by the tree).
package s2;

import androidx.viewpager2.widget.ViewPager2;

public class k_2 {
    public ViewPager2 f;
}
