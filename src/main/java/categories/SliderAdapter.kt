/*
 * Pages a ViewPager2 through the slide list, one SliderFragment per entry, each handed the shared
 * presenter. Page count tracks the list's size.
 */
package categories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixravel.newmenu.views.SliderFragment
import com.ixravel.solosdk.api.models.objects.Slide
import slider.SliderPresenter

/** One SliderFragment page per slide. */
class SliderAdapter(activity: FragmentActivity, private val presenter: SliderPresenter, private val slides: List<*>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = slides.size

    /**
     * Presenter and slide are set as properties after construction. An entry that is not a Slide
     * throws ClassCastException here, because the list is untyped.
     */
    override fun createFragment(position: Int): Fragment = SliderFragment().also {
        it.presenter = presenter
        it.slide = slides[position] as Slide
    }
}
