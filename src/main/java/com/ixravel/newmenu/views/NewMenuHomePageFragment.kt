/*
 * Drives the home page and implements MenuView, so the presenter calls back into it. setupViews
 * wires clicks, the search and four section lists, and onViewCreated asks the presenter to load
 * the home page. Each list callback then redraws all section adapters and hides empty sections.
 * returningFromNav, lastStoreId and lastCustomerId carry state across navigation, so onResume
 * reloads only after a store or customer change. Many MenuView callbacks do nothing here; the item
 * callbacks route into openMenuItemById, which records that state before navigating.
 */
package com.ixravel.newmenu.views

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.newmenu.actions.MenuClickListener
import base.BaseFragment
import cart.CartHelper
import com.ixravel.base.BaseActivity
import com.ixravel.newmenu.adapter.NewMenuCategoryAdapter
import com.ixravel.newmenu.adapter.PopularItemsAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import analytics.AnalyticsLogger
import databinding.FragmentMenuHomeBinding
import menu.MenuPresenter
import menu.MenuPresenterImpl
import menu.MenuView
import menu.adapters.HomeMenuAdapter
import preferences.AppPreferences
import storage.CustomerSession
import presentation.OpenItemArgs
import translations.TextTranslations
import utils.AppUtils

/**
 * The home page: order type, account, cart count, search, the banner, a way into the menu, and the
 * digital coupons, favourites, popular and recently ordered items sections (HomeMenuAdapter).
 * Clicks go through MenuClickListener by action id.
 */
class NewMenuHomePageFragment : BaseFragment(), MenuView {
    lateinit var binding: FragmentMenuHomeBinding
    lateinit var menuPresenter: MenuPresenter

    /** Set when a click opens another screen; the store id as it was then. */
    var returningFromNav = false
    var lastStoreId: String? = null
    /** The customer whose sections were loaded (null: signed out). */
    private var lastCustomerId: String? = null

    /** While set, closing the search keeps it open once. */
    var pendingUpdate = false

    private val adapters = ArrayList<HomeMenuAdapter>()
    private val categoryAdapter = NewMenuCategoryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here. menuPresenter is assigned only in setPresenter, and
        // that must happen before onViewCreated, or the lateinit read in setupViews throws.
        MenuPresenterImpl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupTranslations()
        // The customer is recorded before the first load, so onResume can compare against the
        // customer whose sections are shown.
        lastCustomerId = CustomerSession.getInstance().customerId
        (menuPresenter as MenuPresenterImpl).loadHomePage()
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume, not only after navigation.
        updateCart()
        // Back from another screen: the header shows the store; with another store, or after a sign-in or out
        // (the side menu's too), the sections are loaded again.
        val storeChanged = returningFromNav && lastStoreId != AppPreferences.getStoreId()
        if (returningFromNav) {
            // The flag is cleared at once, so a later resume without navigation is not taken as a
            // return.
            returningFromNav = false
            setupTranslations()
        }
        if (storeChanged || lastCustomerId != CustomerSession.getInstance().customerId) {
            // The customer id is updated before loading, so a further resume with the same
            // customer does not reload again.
            lastCustomerId = CustomerSession.getInstance().customerId
            (menuPresenter as MenuPresenterImpl).loadHomePage()
        }
    }

    override fun setupViews() {
        with(binding) {
            // The second argument is the action id that MenuClickListener acts on. The ids do not
            // follow screen order: popular is 7 and the side menu 8.
            orderType.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 0))
            account.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 1))
            cartQuantity.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 2))
            viewMenu.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 3))
            branches.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 4))
            couponsTitle.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 9))
            searchClose.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 10))
            searchButton.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 11))
            favoritesTitle.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 12))
            popularTitle.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 7))
            orders.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 13))
            feedback.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 14))
            // DrawerArrowDrawable draws the side menu button's icon.
            sideMenu.setImageDrawable(DrawerArrowDrawable(sideMenu.context))
            sideMenu.setOnClickListener(MenuClickListener(this@NewMenuHomePageFragment, 8))
            // Search results are laid out in a two-column grid.
            searchResults.layoutManager = GridLayoutManager(searchResults.context, 2)
            // Each query asks the menu; an emptied search (closed, or cleared) hides the results.
            searchInput.doAfterTextChanged { text ->
                if (text.isNullOrBlank()) {
                    searchResults.visibility = View.GONE
                } else {
                    menuPresenter.searchMenuItems(text.toString())
                }
            }
            categoryTabs.layoutManager = LinearLayoutManager(categoryTabs.context, RecyclerView.HORIZONTAL, false)
            categoryTabs.adapter = categoryAdapter
            // adapters is cleared before it is refilled, so a recreated view does not keep old
            // adapters whose indexes would no longer match the sections in refreshSections.
            adapters.clear()
            // The index (0 coupons, 1 favourites, 2 popular, 3 recent) is given to each
            // HomeMenuAdapter as its section. This order must match the section containers listed
            // in refreshSections.
            listOf(couponsList, favoritesList, popularList, recentList).forEachIndexed { section, list ->
                list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
                val adapter = HomeMenuAdapter(requireActivity(), menuPresenter, section)
                adapters.add(adapter)
                list.adapter = adapter
            }
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        with(binding) {
            TextTranslations.setTranslation("view_menu", "View menu", viewMenu)
            TextTranslations.setTranslation("account", "Account", account)
            TextTranslations.setTranslation("search", "Search", searchButton)
            TextTranslations.setTranslation("digital_coupons", "Digital coupons", couponsTitle)
            TextTranslations.setTranslation("favorites", "Favorites", favoritesTitle)
            TextTranslations.setTranslation("popular_now", "Popular now", popularTitle)
            TextTranslations.setTranslation("recently_ordered", "Recently ordered", recentTitle)
            TextTranslations.setTranslation("my_orders", "My orders", orders)
            TextTranslations.setTranslation("feedback", "Feedback", feedback)
            TextTranslations.setTranslation("our_branches", "Our branches", branches)
        }
        // With no stored store, or a store without a name, the button shows the translated prompt
        // to choose an order type.
        val store = AppPreferences.getInstance().store
        binding.orderType.text = store?.attributes?.name
            ?: AppPreferences.getInstance().getTranslation("choose_order_type", "Choose order type")
    }

    /** Every section shows when it has items; the adapters read the presenter's lists. */
    private fun refreshSections() {
        val sections = listOf(binding.couponsSection, binding.favoritesSection, binding.popularSection, binding.recentSection)
        // This relies on adapters and sections having the same order and length. itemCount is read
        // after the refresh, so a popular adapter with 0 items hides popularSection.
        adapters.forEachIndexed { section, adapter ->
            adapter.notifyDataSetChanged()
            sections[section].visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    /** The category of the home page's link or banner: the menu opens on it. */
    fun openCategory(categoryId: String) {
        // The menu screen is reached through the navigation action, with the category id as its
        // argument.
        findNavController().navigate(app.newmenu.actions.HomepageCoordinatorDirections.viewMenuDirection(categoryId))
    }

    fun openItem(itemId: String) {
        // The empty category id opens the item without a category.
        openMenuItemById("", itemId)
    }

    fun openUrl(uri: Uri) {
        openUri(uri)
    }

    fun hideLoading() {
        dismissDialogs()
    }

    /** The content behind the search fades out while the search is open. */
    fun fadeView(searchShown: Boolean) {
        // The banner fades to 0 or back to 1 over 200 ms, while the view menu button is hidden or
        // shown at once.
        binding.promoBanner.animate().alpha(if (searchShown) 0f else 1f).setDuration(200L).start()
        binding.viewMenu.visibility = if (searchShown) View.GONE else View.VISIBLE
    }

    /** Widens (or narrows) the search bar to the given width. */
    fun animateWidth(width: Int, expand: Boolean) {
        val parent = binding.searchParent
        // The animation starts from the current measured width. Each frame writes the animated
        // value to the layout params and requests a layout. Expanding takes 250 ms and narrowing
        // 200 ms.
        val animator = ValueAnimator.ofInt(parent.width, width)
        animator.duration = if (expand) 250L else 200L
        animator.addUpdateListener {
            parent.layoutParams.width = it.animatedValue as Int
            parent.requestLayout()
        }
        animator.start()
    }

    /**
     * Callbacks ending in = Unit are ignored on the home page.
     */
    override fun showMenuItem(menuItem: MenuItem) = Unit
    override fun updateMenuItem(menuItem: MenuItem) = Unit
    override fun showMenuCategory(menuCategory: MenuCategory) = Unit
    /**
     * The list callbacks ignore their arguments and redraw all sections from what the adapters
     * read.
     */
    override fun showLatestOffers(latestOffers: List<*>) = refreshSections()
    override fun showBanners(banners: ArrayList<*>) = Unit
    override fun showFavorites(favorites: ArrayList<MenuItem>, isEnabled: Boolean) = refreshSections()
    override fun showMenuCategories(menuCategories: ArrayList<MenuCategory>) {
        // The tab adapter takes the list as given and redraws every tab.
        categoryAdapter.categories = menuCategories
        categoryAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // This returns when the fragment has no activity. Any attached activity must be a
        // BaseActivity for the cast to hold.
        val activity = activity as BaseActivity? ?: return
        // The work is posted to the UI thread, so the dialogs are touched there whichever thread
        // reports the error.
        activity.runOnUiThread {
            hideLoading()
            activity.dismissDialogs()
            activity.showAlertDialog("", error)
        }
    }

    override fun showMessage(message: String) = Unit
    override fun onCartUpdated() = updateCart()
    override fun showNotice(notice: String) = Unit
    override fun showAlert(message: String, isError: Boolean) = Unit
    override fun setTotal(subtotal: Double) = Unit
    override fun showComponentModifierItems(componentModifierItems: ArrayList<*>, selectedOption: Int, selectedVariant: Int) = Unit
    override fun updateComponentModifierItems(componentModifierItems: ArrayList<*>, selectedOption: Int, selectedVariant: Int, currentQuantity: Int) = Unit

    override fun setPresenter(presenter: Any) {
        // This is the only place menuPresenter is assigned.
        menuPresenter = presenter as MenuPresenter
    }

    override fun showMenuItems(menuItems: ArrayList<MenuItem>) = refreshSections()
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        // Results that arrive after the input was emptied are dropped, so they cannot reopen the
        // hidden list.
        if (binding.searchInput.text.isNullOrBlank()) {
            return
        }
        // Each result set gets a new adapter rather than updating the old one.
        binding.searchResults.adapter = PopularItemsAdapter(requireContext(), searchedMenuItems, menuPresenter as MenuPresenterImpl)
        binding.searchResults.visibility = View.VISIBLE
    }
    override fun showStore(store: Store) = Unit
    override fun openMenuItemDetails(menuItem: MenuItem) = openMenuItemById("", menuItem.id)
    override fun onMenuItemSelected(category: MenuCategory, item: MenuItem) = openMenuItemById(category.id, item.id)
    override fun setLogoListType(logoListType: Int) = Unit

    override fun openMenuItemById(categoryId: String, itemId: String) {
        AnalyticsLogger.logEvent("view_item")
        // The flag and the store id snapshot are set before navigating, so onResume on return
        // refreshes the header and can tell whether the store changed.
        returningFromNav = true
        lastStoreId = AppPreferences.getStoreId()
        findNavController().navigate(OpenItemArgs(-1, categoryId, itemId, false, false))
    }

    override fun selectMenuCategory(categoryId: String) = openCategory(categoryId)
    override fun onMenuItemImageClicked(item: MenuItem, imageView: ImageView) = openMenuItemDetails(item)
    override fun showMenuItemById(menuItemId: String) = openItem(menuItemId)
    override fun shareMenuItem(menuItem: MenuItem) = Unit

    override fun showDigitalCoupon(digitalCoupon: Campaign) {
        // A digital coupon is not opened directly; it runs the same action 9 as tapping the
        // coupons title.
        MenuClickListener(this, 9).onClick(binding.couponsTitle)
    }

    override fun openUri(uri: Uri) {
        try {
            // ACTION_VIEW lets the system choose an app for the uri. Any exception, such as having
            // no app to open it, is printed and ignored, and the transition is then skipped.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            activity?.overridePendingTransition(AppUtils.enterAnimation(), AppUtils.exitAnimation())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMenuItemLoaded(menuCategory: MenuCategory, menuItem: MenuItem) = Unit
    override fun setMenuCategories(menuCategories: ArrayList<MenuCategory>, isEnabled: Boolean) = Unit

    override fun savePreference(key: String, value: String) {
        AppUtils.savePreference(requireContext(), key, value)
    }

    override fun hideProgress() = hideLoading()
    override fun showProgress() = Unit

    override fun addToCart(menuItem: MenuItem, category: MenuCategory, price: Double, adapterPosition: Int) {
        val context: Context? = context
        // context is null when the fragment is detached, and is passed on as it is.
        CartHelper.addToCart(context, menuItem, category, price, adapterPosition)
    }

    override fun logAddToCartEvent() = Unit

    override fun getPreference(key: String): String? {
        // When not attached to an activity, this returns null without reading preferences.
        return AppUtils.getPreference(activity ?: return null, key)
    }

    override fun onPositionChanged(fromPosition: Int, isEnabled: Boolean) = Unit
    /**
     * Picking a category tab opens the menu on that category.
     */
    override fun onCategorySelected(tabPos: Int, tabCategory: MenuCategory) = openCategory(tabCategory.id)
    override fun showAddress(message: String) = Unit

    /** The cart count; hidden with an empty cart or for menu-only stores. */
    override fun updateCart() {
        // A count of 3 shows "3" unless the config is menu-only. A count of 0 hides the badge.
        val count = AppPreferences.getInstance().cartCount
        binding.cartQuantity.text = count.toString()
        binding.cartQuantity.visibility =
            if (count == 0 || AppPreferences.getInstance().config.attributes.menuOnly) View.GONE else View.VISIBLE
    }

    override fun setCartExpiry() = Unit
    override fun logEvent(eventName: String, params: HashMap<String, String>, source: String, value: Double) = Unit

    companion object {
        @JvmField
        val stable = 0
    }
}
