package newmenu

import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 0: selects the category tab at the position. */
class TabSelectRunnable(private val position: Int, private val kind: Int, private val fragment: NewMenuFragment) : Runnable {
    override fun run() {
        val tab = fragment.binding.tabsLayout.getTabAt(position) ?: return
        if (!tab.isSelected) tab.select()
    }
}
