/*
 * Maps the app bar's collapse offset to an alpha for the slider and its dots, and keeps both
 * values on the fragment.
 */
package newmenu

import com.google.android.material.appbar.AppBarLayout
import com.ixravel.newmenu.views.NewMenuFragment
import kotlin.math.abs

/** Fades the slider as the app bar collapses. */
class AppBarListener(private val fragment: NewMenuFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.appBarOffset = verticalOffset
        val range = appBarLayout.totalScrollRange
        // An offset of -150 with a range of 300 gives 0.5, and full collapse gives 0; a zero range
        // keeps alpha at 1 instead of dividing by zero.
        fragment.sliderAlpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
        fragment.binding.sliderViewPager.alpha = fragment.sliderAlpha
        fragment.binding.dotsIndicator.alpha = fragment.sliderAlpha
    }
}
