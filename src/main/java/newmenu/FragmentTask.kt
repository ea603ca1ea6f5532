package newmenu

import android.view.View
import cart.CartHelper
import com.ixravel.newmenu.views.NewMenuFragment

/** The menu screen's posted steps, by kind. */
class FragmentTask(private val fragment: NewMenuFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // reload the menu of a newly chosen store
            0 -> {
                fragment.showShimmerLoading()
                fragment.loadMenuData()
            }
            1 -> fragment.showShimmerLoading()
            // categories shown: open the selected one (the screen's categoryId argument, or the
            // saved tab position on a reload); scrolling to it clears the id
            2 -> if (fragment.selectedCategoryId.isNotEmpty()) {
                fragment.selectMenuCategory(fragment.selectedCategoryId)
            }
            // cart badge, bar and total
            3 -> if (fragment.view != null) {
                fragment.updateCartVisibility()
                fragment.setTotal(CartHelper.getTotal())
            }
            // keep the selected category's tab in view
            4 -> fragment.binding.tabsLayout.setScrollPosition(fragment.selectedMenuCategoryPosition, 0f, true)
            // first show: views, texts, loading state, then the menu
            5 -> if (fragment.view != null) {
                fragment.setupViews()
                fragment.setupFonts()
                fragment.setupTranslations()
                fragment.showShimmerLoading()
                fragment.loadMenuData()
            }
            6 -> fragment.setupViews()
            // loading done or failed: shimmers and blocker off, tabs and list shown
            8 -> if (fragment.view != null) {
                val binding = fragment.binding
                binding.newMenuItemShimmer.visibility = View.GONE
                binding.newMenuTabsShimmer.visibility = View.GONE
                binding.newMenuTabsShimmerText.visibility = View.GONE
                binding.blocker.visibility = View.GONE
                binding.tabsLayout.visibility = View.VISIBLE
                binding.menuRecyclerView.visibility = View.VISIBLE
            }
        }
    }
}
