/*
 * Turns a click on a home page view into a navigation step, chosen by the integer actionId fixed
 * at construction. Most branches either navigate through the fragment's nav controller or start
 * NavigationActivity with a "navigation" extra naming the target screen. The two search branches
 * only toggle views on the fragment's binding. Branches that need a signed-in customer first
 * register a MenuResultCallback and then open login, so that callback continues the flow when
 * login reports back. Several branches cast the fragment's menuPresenter to MenuPresenterImpl and
 * depend on that type.
 */
package app.newmenu.actions

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.lorenzo.android.R
import com.ixravel.browser.BrowserActivity
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import utils.AppUtils
import androidx.navigation.fragment.findNavController
import menu.MenuPresenterImpl
import fragments.FragmentResults
import formatting.PriceFormatter
import analytics.AnalyticsLogger
import preferences.AppPreferences
import storage.CustomerSession

// One listener class for the home page views; actionId selects which view's click is handled.
class MenuClickListener(
    private val fragment: NewMenuHomePageFragment,
    private val actionId: Int,
) : View.OnClickListener {

    /**
     * Any actionId outside 0 to 14, including negatives, falls through to the feedback branch at
     * the end.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Before leaving for the order type screen, this branch flags the fragment as
                // returning from navigation and records the current store id on it.
                fragment.returningFromNav = true
                fragment.lastStoreId = AppPreferences.getStoreId()
                val activity = fragment.activity
                if (activity is MainActivity) {
                    activity.isNavigationEnabled = false
                }
                // Only the next statement is conditional: elvetro orders keep their delivery
                // address, and every other order type has it cleared.
                if (AppPreferences.getInstance().orderType != OrderType.ELVETRO)
                AppPreferences.getInstance().setDeliveryAddress(null)
                // With no saved store the extra is an empty string rather than null, so the
                // receiving screen always gets a String.
                val storeId: String = AppPreferences.getStoreId() ?: ""
                Intent(fragment.activity, NavigationActivity::class.java).apply {
                    putExtra("navigation", R.id.nav_order_type)
                    putExtra("fromCart", false)
                    putExtra("checkout", false)
                    putExtra("storeId", storeId)
                }.also {
                    fragment.activity?.startActivity(it)
                }
            }
            1 -> {
                // A signed-out customer is sent to login after a kind-2 callback is registered,
                // and that callback opens the account screen only if login returns "account" as
                // true. A signed-in customer goes straight to the account screen.
                if (!CustomerSession.getInstance().isLoggedIn()) {
                    FragmentResults.setFragmentResultListener(
                        fragment,
                        MenuResultCallback(fragment, 2)
                    )
                    fragment.findNavController().navigate(HomepageCoordinatorDirections.loginDirection(false, true))
                } else {
                    fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToAccount())
                }
            }
            2 -> {
                // In a menu-only configuration the cart is never opened and the click does
                // nothing.
                if (!AppPreferences.getInstance().config.attributes.menuOnly) {
                    Intent(fragment.activity, NavigationActivity::class.java).apply {
                        putExtra("navigation", R.id.nav_cart)
                        // The cast throws if the fragment's presenter is not a MenuPresenterImpl.
                        putExtra("isBranchPreselected", (fragment.menuPresenter as MenuPresenterImpl).branchPreselected)
                    }.also {
                        fragment.activity?.startActivity(it)
                    }
                }
            }
            3 -> {
                AnalyticsLogger.logEvent("view_menu")
                fragment.findNavController().navigate(HomepageCoordinatorDirections.viewMenuDirection(""))
            }
            4 -> {
                fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToBranches())
            }
            5 -> {
                AnalyticsLogger.logEvent("view_menu")
                fragment.findNavController().navigate(HomepageCoordinatorDirections.viewMenuDirection(""))
            }
            6 -> {
                // This is the same cart behaviour as actionId 2.
                if (!AppPreferences.getInstance().config.attributes.menuOnly) {
                    Intent(fragment.activity, NavigationActivity::class.java).apply {
                        putExtra("navigation", R.id.nav_cart)
                        putExtra("isBranchPreselected", (fragment.menuPresenter as MenuPresenterImpl).branchPreselected)
                    }.also {
                        fragment.activity?.startActivity(it)
                    }
                }
            }
            7 -> {
                // When a store is selected, the store's own popular items are used, otherwise the
                // presenter's general list. The chosen list reaches the popular-now screen as a
                // Gson JSON string.
                val popularNowItems = if (AppPreferences.getStoreId() != null)
                    (fragment.menuPresenter as MenuPresenterImpl).storePopularNowItems() else (fragment.menuPresenter as MenuPresenterImpl).popularNowItems
                fragment.findNavController().navigate(HomepageCoordinatorDirections.popularNowDirection(Gson().toJson(popularNowItems)))
            }
            8 -> {
                try {
                    // If the host is some other activity type, the cast throws and the catch
                    // prints the stack trace, so the click is ignored instead of crashing. A null
                    // activity just skips the drawer.
                    val activity = fragment.activity as MainActivity?
                    activity?.openNavigationDrawer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToDigitalCoupons())
            }
            10 -> {
                with(fragment.binding){
                    // This branch acts only while search is open. The promo banner and category
                    // tabs are hidden on every such click. If pendingUpdate is set, search stays
                    // open for this one click, and because the flag is cleared below, the next
                    // click closes it.
                    if (fragment.binding.searchContainer.visibility == View.VISIBLE){
                        promoBanner.visibility = View.GONE
                        categoryTabs.visibility = View.GONE

                        if (!fragment.pendingUpdate) {
                            searchContainer.visibility = View.GONE
                            searchInput.visibility = View.GONE
                            fragment.fadeView(false)
                            try {
                                // This shrinks the search bar back to its start width. A failure
                                // here is only printed, so the input text is still cleared.
                                fragment.activity?.let { fragment.animateWidth(it.resources.getDimensionPixelSize(
                                    R.dimen.search_bar_start_width), false) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            fragment.binding.searchInput.setText("")
                        }

                        fragment.pendingUpdate = false
                    }
                }
            }
            11 -> {
                with(fragment.binding){
                    // Search opens only when hidden. Old text is cleared, the bar widens to the
                    // measured width of searchParent's parent, and the view fades in.
                    if (searchContainer.visibility != View.VISIBLE){
                        searchInput.setText("")
                        searchContainer.visibility = View.VISIBLE
                        searchInput.visibility = View.VISIBLE

                        fragment.animateWidth((searchParent.parent as View).measuredWidth, true)
                        fragment.fadeView(true)
                    }
                }
            }
            12 -> {
               fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToFavorites())
            }
            13 -> {

                // This mirrors actionId 1 for order history: the kind-1 callback goes to orders
                // only if login returns "history" as true.
                if (!CustomerSession.getInstance().isLoggedIn()) {
                    FragmentResults.setFragmentResultListener(
                        fragment,
                        MenuResultCallback(fragment, 1)
                    )
                    fragment.findNavController().navigate(HomepageCoordinatorDirections.loginDirection(true, false))
                } else {
                    fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToOrders())
                }
            }
            14 -> {
                // A non-empty redirect value picks the target. A value accepted by
                // PriceFormatter.isValidEmail becomes an ACTION_SEND text intent addressed to it.
                // Any other value opens in BrowserActivity, titled with the "feedback"
                // translation. A null or empty value opens FeedbackActivity instead.
                val feedbackRedirectUrl: String? = AppPreferences.getInstance().settings.feedbackRedirectUrl
                val feedback = if (feedbackRedirectUrl?.length != null && feedbackRedirectUrl.isNotEmpty()) {
                    if (PriceFormatter.isValidEmail(feedbackRedirectUrl)) {
                        Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackRedirectUrl))
                                type = "text/plain"
                            }
                    } else {
                        Intent(fragment.activity, BrowserActivity::class.java).apply {
                                putExtra("title", AppPreferences.getInstance().getTranslation("feedback"))
                                putExtra("url", feedbackRedirectUrl)
                            }
                        }
                    } else Intent(fragment.activity, FeedbackActivity::class.java)

                // Only the email intent is wrapped in a chooser so the user picks a mail app; the
                // other two start directly.
                if (feedbackRedirectUrl != null && PriceFormatter.isValidEmail(feedbackRedirectUrl))
                    fragment.startActivity(Intent.createChooser(feedback, "Select your Email app"))
                else fragment.startActivity(feedback)
            }
            else -> {
                // This builds the same three-way feedback intent as actionId 14. After starting
                // it, this branch also applies the AppUtils enter and exit transition animations.
                val feedbackRedirectUrl: String? = AppPreferences.getInstance().settings.feedbackRedirectUrl
                val feedback = if (feedbackRedirectUrl?.length == null || feedbackRedirectUrl.isEmpty()) Intent(fragment.activity, FeedbackActivity::class.java) else {
                    if (PriceFormatter.isValidEmail(feedbackRedirectUrl)) {
                        Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackRedirectUrl))
                                type = "text/plain"
                            }
                    } else {
                        Intent(fragment.activity, BrowserActivity::class.java).apply {
                                putExtra("title", AppPreferences.getInstance().getTranslation("feedback"))
                                putExtra("url", feedbackRedirectUrl)
                            }
                    }
                }

                fragment.startActivity(if (feedbackRedirectUrl != null && PriceFormatter.isValidEmail(feedbackRedirectUrl)) Intent.createChooser(feedback, "Select your Email app") else feedback)

                fragment.activity?.overridePendingTransition(AppUtils.enterAnimation(), AppUtils.exitAnimation())
            }
        }
    }

}
