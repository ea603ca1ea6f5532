package newmenu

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
        }
    }
}
