package newmenu

import android.content.Intent
import android.view.View
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.lorenzo.android.R
import preferences.AppPreferences

/** Clicks on the menu screen's header and cart bar; kind selects the view. */
class MenuClickListener(private val fragment: NewMenuFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        when (kind) {
            // order type card: choose how and where to order; back on the menu, onResume reloads it
            // when the store is no longer the one kept here
            0 -> {
                fragment.storeChanged = true
                fragment.previousStoreId = AppPreferences.getStoreId()
                fragment.activity?.startActivity(
                    Intent(fragment.activity, NavigationActivity::class.java)
                        .putExtra("navigation", R.id.nav_order_type)
                        .putExtra("fromCart", false)
                        .putExtra("checkout", false)
                        .putExtra("storeId", AppPreferences.getStoreId() ?: "")
                )
            }
            // open search
            1 -> if (!fragment.isSearchOpen) {
                fragment.isSearchOpen = true
                binding.searchText.setText("")
                binding.cardSearch.visibility = View.GONE
                binding.searchBox.visibility = View.VISIBLE
                fragment.animateSearchCardWidth((binding.cardSearchContainer.parent as View).width, true)
                fragment.fadeCardView(true)
                binding.searchText.requestFocus()
            }
            // close search
            2 -> if (fragment.isSearchOpen) {
                fragment.isSearchOpen = false
                binding.searchText.setText("")
                binding.searchText.clearFocus()
                binding.withSearchLayout.visibility = View.GONE
                fragment.animateSearchCardWidth(binding.cardSearch.layoutParams.width, false)
                fragment.fadeCardView(false)
            }
            // cart bar
            3 -> if (!AppPreferences.getInstance().config.attributes.menuOnly) {
                fragment.activity?.startActivity(
                    Intent(fragment.activity, NavigationActivity::class.java).putExtra("navigation", R.id.nav_cart)
                )
            }
        }
    }
}
