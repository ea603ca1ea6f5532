package menuactions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixravel.newmenu.views.NewMenuFragment

/** A category tab chosen while the list stands still (a tap, or a category asked for) brings the list to it. */
class CategoryTabListener(private val fragment: NewMenuFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val list = fragment.binding.menuRecyclerView
        if (list.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        fragment.lastCategoryPosition = tab.position
        fragment.binding.appBarLayout.setExpanded(false, false)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab.position, 0)
        fragment.updateTabCards(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
}
