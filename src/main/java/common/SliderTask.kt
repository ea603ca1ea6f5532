package common

import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 23: moves the banner slider to the next slide, then again after 8 s. */
class SliderTask(private val fragment: NewMenuFragment, private val slides: List<*>, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.view == null || slides.size < 2) return
        val pager = fragment.binding.sliderViewPager
        pager.currentItem = (pager.currentItem + 1) % slides.size
        fragment.sliderHandler?.postDelayed(this, 8000L)
    }
}
