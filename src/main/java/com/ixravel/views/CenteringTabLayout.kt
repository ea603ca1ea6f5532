/*
 * After every layout, pads the tab strip (child 0) so that its first and last tabs can each scroll
 * to the bar's centre. A missing or empty strip is left alone.
 */
package com.ixravel.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/** A scrollable TabLayout whose first and last tabs can scroll to its centre. */
class CenteringTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val strip = getChildAt(0) as? ViewGroup ?: return
        if (strip.childCount == 0) return
        // This is half the spare width. A 1080 px bar with a 200 px first tab gives 440 px, and a
        // tab wider than the bar gives 0.
        val start = maxOf(0, (width - strip.getChildAt(0).width) / 2)
        val end = maxOf(0, (width - strip.getChildAt(strip.childCount - 1).width) / 2)
        if (strip.paddingStart != start || strip.paddingEnd != end) strip.setPaddingRelative(start, 0, end, 0)
    }
}
