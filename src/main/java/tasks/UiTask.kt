package tasks

import android.view.View
import androidx.cardview.widget.CardView
import com.ixravel.base.BaseActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import menuactions.CategoryTabListener
import session.SessionHolder

/** The menu screen's UI-thread steps: kind 15 shows loaded categories, kind 16 a load error. */
class UiTask(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val activity = first as BaseActivity
                val fragment = second as NewMenuFragment
                @Suppress("UNCHECKED_CAST")
                val categories = third as List<MenuCategory>
                activity.dismissDialogs()
                if (fragment.view == null) return
                val binding = fragment.binding
                // rebuild the category tabs
                try {
                    fragment.tabCards.clear()
                    val tabs = binding.tabsLayout
                    tabs.clearOnTabSelectedListeners()
                    tabs.removeAllTabs()
                    categories.forEachIndexed { index, category ->
                        val categoryTab = fragment.createCategoryTab(index, category, index == fragment.selectedMenuCategoryPosition)
                        fragment.tabCards.add(index, categoryTab.cardView as CardView)
                        tabs.addTab(tabs.newTab().setCustomView(categoryTab.tabView as View), index == fragment.selectedMenuCategoryPosition)
                    }
                    tabs.addOnTabSelectedListener(CategoryTabListener(fragment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val adapter = fragment.getCategoryAdapter()
                adapter.itemMap.clear()
                adapter.categories = categories.toTypedArray()
                adapter.notifyDataSetChanged()
                fragment.menuCategories.clear()
                fragment.menuCategories.addAll(categories)
                showContent(fragment)
                // a category asked for by the screen's argument or by a link is opened once
                if (fragment.selectedCategoryId.isNotEmpty()) {
                    fragment.menuPresenter.scrollToMenuCategory(fragment.selectedCategoryId)
                    fragment.selectedCategoryId = ""
                } else if (fragment.pendingCategoryId.isNotEmpty()) {
                    fragment.menuPresenter.scrollToMenuCategory(fragment.pendingCategoryId)
                    fragment.pendingCategoryId = ""
                }
                if (SessionHolder.sDeepLink == "categories" || SessionHolder.sDeepLink == "items") {
                    if (SessionHolder.sDeepLink == "categories") fragment.menuPresenter.scrollToMenuCategory(SessionHolder.sDeepLinkId)
                    else fragment.menuPresenter.showMenuItem(SessionHolder.sDeepLinkId)
                    SessionHolder.sDeepLink = ""
                    SessionHolder.sDeepLinkId = ""
                }
            }
            16 -> {
                val fragment = first as NewMenuFragment
                val activity = second as BaseActivity
                if (fragment.view != null) showContent(fragment)
                activity.dismissDialogs()
                activity.showAlertDialog("", third as String)
            }
        }
    }

    /** Loading state off: tabs and list shown. */
    private fun showContent(fragment: NewMenuFragment) {
        val binding = fragment.binding
        binding.newMenuItemShimmer.visibility = View.GONE
        binding.newMenuTabsShimmer.visibility = View.GONE
        binding.newMenuTabsShimmerText.visibility = View.GONE
        binding.blocker.visibility = View.GONE
        binding.tabsLayout.visibility = View.VISIBLE
        binding.menuRecyclerView.visibility = View.VISIBLE
    }
}
