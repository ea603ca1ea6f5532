/*
 * Shows a store's menu screen: a header card with the current order type and store or address, an
 * auto-advancing image slider, category tabs, a menu list, a search overlay and a cart bar. The
 * fragment builds a MenuPresenterImpl and a SliderPresenter in onCreate and passes itself to both.
 * The presenters then call back through the MenuView and SliderView methods here, and many of
 * those methods post their work to the UI thread. The lifecycle order matters: onCreate reads the
 * nav args and makes the presenters, onCreateView builds the binding, onViewCreated wires the
 * list, and onResume refreshes the header and cart or handles a return from an item page or a
 * store change. The AppPreferences singleton is the shared source for order type, store, delivery
 * address, cart count and config, and flags such as storeChanged, forceReload and returnedFromItem
 * carry state between these callbacks.
 */
package com.ixravel.newmenu.views

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import translations.TextTranslations
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0
import androidx.recyclerview.widget.b0_2
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.views.CenteringTabLayout
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator
import adapters.ModifierGroupAdapter
import animators.CardWidthUpdateListener
import views.ViewFinder
import callbacks.ActivityCallback
import cart.CartHelper
import menu.adapters.MenuCategoryAdapter
import handlers.CategoryClickHandler
import handlers.ItemClickHandler
import images.MenuImageLoader
import categories.SliderAdapter
import clicks.ConsumeClickListener
import common.SliderTask
import common.TabViews
import app.ui.binding.OrderTypeBinding
import focus.LanguagePositionListener
import base.BaseFragment
import analytics.AnalyticsLogger
import helpers.ShareUtils
import kotlin.jvm.internal.Ref
import launchers.ItemLauncher
import preferences.AppPreferences
import settings.LocaleManager
import menu.MenuPresenter
import menu.MenuPresenterImpl
import menu.MenuView
import messages.ActivityTask
import newmenu.ActivityResultHandler
import newmenu.AppBarDragCallback
import newmenu.AppBarListener
import newmenu.CartBarAnimationListener
import newmenu.DeepLinkFlagCallback
import newmenu.FragmentCallback
import newmenu.FragmentTask
import newmenu.MainActivityAction
import newmenu.MenuClickListener
import newmenu.NewMenuFragmentArgs
import newmenu.OrderTypeDialog
import newmenu.SearchTextWatcher
import newmenu.TabSelectRunnable
import session.SessionHolder
import slider.ImageCallback
import slider.SliderPresenter
import slider.SliderView
import app.dispatch.DispatchRunnable
import text.StringUtils
import translations.Translations
import utils.AppUtils
import java.util.Locale

/**
 * Implements both view interfaces so that the two presenters it creates in onCreate can report
 * back into the same screen.
 */
class NewMenuFragment : BaseFragment(), MenuView, SliderView {
    /**
     * Assigned only in onCreateView, so any method that touches views before then throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var binding: OrderTypeBinding
    /**
     * Resolved lazily from the fragment arguments, and read once in onCreate to seed
     * selectedCategoryId.
     */
    private val args: NewMenuFragmentArgs by navArgs()
    /**
     * Set in onCreate to a MenuPresenterImpl, and replaced if setPresenter is called.
     */
    lateinit var menuPresenter: MenuPresenter
    lateinit var sliderPresenter: SliderPresenter
    /**
     * setupViews replaces this with an empty adapter, and showSearchResults replaces it again on
     * every non-empty result.
     */
    var searchAdapter: ModifierGroupAdapter? = null
    val categoryViews: ArrayList<Any> = ArrayList()
    /**
     * Half the display width in pixels, measured in setupViews, and used as the slider height; for
     * example, a 1080 px wide screen gives 540.
     */
    var halfScreenWidth: Int = 0
    @JvmField var previousTabPosition: Int = -1
    /**
     * Stays true until loadMenuData runs; onResume checks the reload_different_menu flag only once
     * this is false.
     */
    @JvmField var isFirstLoad: Boolean = true
    @JvmField var isAppBarDraggable: Boolean = false
    var isSearchOpen: Boolean = false
    var isSliderVisible: Boolean = true
    /**
     * Holds one card per tab position; updateTabCards swaps entries in place, so the list must
     * already be as long as the tab count for a swap to happen.
     */
    @JvmField val tabCards: ArrayList<CardView> = ArrayList()
    var tabLastPosition: Int = -1
    /**
     * Comes from the navigation arguments and is reset to empty whenever onCategorySelected runs.
     */
    @JvmField var selectedCategoryId: String = ""
    var sliderAlpha: Float = 1.0f
    var imageCallback: ImageCallback? = null
    var sliderHandler: Handler? = null
    var appBarOffset: Int = 0
    /**
     * Written to and read from the saved instance state, so it survives recreation together with
     * tabLastPosition.
     */
    @JvmField var lastCategoryPosition: Int = 0
    /**
     * loadMenuData reads this together with storeChanged to decide whether to reload slides and
     * whether to ask the presenter for a fresh menu.
     */
    var forceReload: Boolean = false
    var storeChanged: Boolean = false
    /**
     * Set just before the item page opens, so the next onResume takes the lighter refresh path
     * instead of calling update.
     */
    var returnedFromItem: Boolean = false
    /**
     * onResume compares this with the current store id and reloads only when they differ.
     */
    var previousStoreId: String? = null
    /**
     * Marks the tab currently drawn as selected; updateTabCards redraws the old and new tabs only
     * when this changes.
     */
    @JvmField var selectedMenuCategoryPosition: Int = 0
    var isStoreSelected: Boolean = false
    /**
     * Kept so that onResume can dismiss an earlier dialog before it shows a new one.
     */
    var orderTypeDialog: OrderTypeDialog? = null
    var isCartBarShown: Boolean = false
    var searchQuery: String = ""
    val isTabAnimationEnabled: Boolean = true
    @JvmField val menuCategories: ArrayList<MenuCategory> = ArrayList()
    var isCartBarAnimated: Boolean = true
    /**
     * True from onResume until onPause or onStop; setupViews retries a detached call only while
     * this is true.
     */
    var isActive: Boolean = true
    /**
     * After a store change, onResume scrolls to this category and then clears it back to empty.
     */
    @JvmField var pendingCategoryId: String = ""
    /**
     * Added to the menu RecyclerView in onViewCreated.
     */
    val scrollListener = a0(this, 1)
    /**
     * Built on first access with an empty category array; getCategoryAdapter always returns this
     * same instance.
     */
    private val categoryAdapter: Lazy<MenuCategoryAdapter> = lazy { MenuCategoryAdapter(arrayOf(), ItemClickHandler(this), CategoryClickHandler(this), MenuImageLoader()) }
    /**
     * Registered as a property initializer, because AndroidX requires result launchers to be
     * registered before the fragment reaches the created state.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * These presenter callbacks, like the other empty overrides below, have no effect on this
     * screen.
     */
    override fun showMenuItem(menuItem: MenuItem) = Unit
    override fun updateMenuItem(menuItem: MenuItem) = Unit
    override fun showMenuCategory(menuCategory: MenuCategory) = Unit
    override fun showLatestOffers(latestOffers: List<*>) = Unit
    override fun showBanners(banners: ArrayList<*>) = Unit
    override fun showFavorites(favorites: ArrayList<MenuItem>, isEnabled: Boolean) = Unit
    override fun showMenuCategories(menuCategories: ArrayList<MenuCategory>) = Unit
    /**
     * The cast throws ClassCastException when the host is not a BaseActivity, and the catch only
     * prints it; a null activity skips the post, so errors reported after detach are dropped.
     */
    override fun showError(error: String) {
        try {
            val activity: BaseActivity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(DispatchRunnable(16, this, activity, error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same cast-and-post pattern as showError, but posts an ActivityTask that receives
     * the activity and the message.
     */
    override fun showMessage(message: String) {
        try {
            val activity: BaseActivity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(ActivityTask(6, activity, message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCartUpdated() {
    }

    override fun showNotice(s: String?) {
    }

    override fun showAlert(message: String, isError: Boolean) {
    }

    /**
     * Plain Double-to-string concatenation with no currency formatting, so 12.5 shows as "12.5"
     * and 10 shows as "10.0".
     */
    override fun setTotal(subtotal: Double) {
        binding.totalPrice.text = "" + subtotal
    }

    override fun showComponentModifierItems(
        componentModifierItems: ArrayList<*>,
        selectedOption: Int,
        selectedVariant: Int,
    ) {
    }

    override fun updateComponentModifierItems(
        componentModifierItems: ArrayList<*>,
        selectedOption: Int,
        selectedVariant: Int,
        currentQuantity: Int,
    ) {
    }

    override fun setPresenter(presenter: Any) {
        // An unchecked cast, so passing anything other than a MenuPresenter throws
        // ClassCastException.
        menuPresenter = presenter as MenuPresenter
    }

    override fun showMenuItems(menuItems: ArrayList<MenuItem>) {
    }

    /**
     * The shimmer is hidden first so that a result always replaces the loading state, whether or
     * not anything matched.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        // An empty result shows the "No item found" layout set up in setupTranslations instead of
        // the list.
        if (searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE
            // Each result gets a new adapter bound to the current presenter, instead of reusing
            // the one made in setupViews.
            searchAdapter = ModifierGroupAdapter(activity, menuPresenter, 3)
            binding.menuItemsSearchList.adapter = searchAdapter
            searchAdapter?.let {
                it.items = searchedMenuItems
                it.notifyDataSetChanged()
            }
        }
    }

    override fun showStore(store: Store) {
    }

    /**
     * Posts an ActivityTask that receives the activity and this fragment; menuItem itself is not
     * handed to the task.
     */
    override fun openMenuItemDetails(menuItem: MenuItem) {
        try {
            val activity: BaseActivity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(ActivityTask(7, activity, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // launch item page
    override fun onMenuItemSelected(category: MenuCategory?, item: MenuItem?) {
        // Does nothing unless both the category and the item are present and the fragment still
        // has an activity.
        if (category != null && item != null) {
            val c: Context? = activity
            if (c != null) {
                AnalyticsLogger.logEvent("view_item")
                // Must be set before startActivity, because onResume reads it when the user comes
                // back from the item page.
                returnedFromItem = true
                val i = Intent(c, NavigationActivity::class.java);
                i.putExtra("navigation", R.id.nav_menu_item);
                i.putExtra("menu_category_id", category.id);
                i.putExtra("menu_item_id", item.id);
                // A value of -1 is passed as the cart position for an item opened from the menu
                // rather than from the cart.
                i.putExtra("cart_menu_item_position", -1);
                c.startActivity(i)
            }
        }
    }

    /**
     * Called while the fragment is detached but still active, it schedules a retry after 100 ms on
     * the main looper; detached and inactive, it does nothing.
     */
    override fun setupViews() {
        if (!isAdded && isActive) {
            // postpone until fragment is attached again
            Handler(Looper.getMainLooper()).postDelayed(FragmentTask(this, 6), 100L)
            return
        }
        // Stops here if the fragment is being removed or the host is finishing, so no listeners
        // are attached to a view that is going away.
        if (!isRemoving && activity != null) {
            val act = activity
            if (!(act != null && act.isFinishing)) {
                // Turns off ViewPager2 state saving, so the slider page position is not restored
                // on recreation.
                binding.sliderViewPager.isSaveEnabled = false
                binding.tabsLayout.setSmoothScrollingEnabled(true);
                binding.cardOrderType.setOnClickListener(MenuClickListener(this, 0))
                binding.cardSearch.setOnClickListener(MenuClickListener(this, 1))
                binding.cardClose.setOnClickListener(MenuClickListener(this, 2))
                // The blocker and the search layout get click listeners that consume taps, which
                // keeps touches from reaching the views beneath them.
                binding.blocker.setOnClickListener(ConsumeClickListener(1))
                binding.withSearchLayout.setOnClickListener(ConsumeClickListener(2))
                // Gives the search list an empty adapter up front, so it has one attached before
                // the first search result arrives.
                val adapter = ModifierGroupAdapter(activity, menuPresenter, 3)
                searchAdapter = adapter
                adapter.items = ArrayList()
                adapter.notifyDataSetChanged()
                val searchLayoutManager = LinearLayoutManager(activity)
                binding.menuItemsSearchList.layoutManager = searchLayoutManager
                try {
                    val activity3 = activity
                    if (activity3 != null) {
                        val outMetrics = DisplayMetrics()
                        activity3.windowManager.defaultDisplay.getMetrics(outMetrics)
                        // Integer division rounds down, so a 1081 px wide screen also gives 540.
                        halfScreenWidth = outMetrics.widthPixels / 2
                        // The toolbar height depends on the category display mode: image tabs use
                        // the no-slider height plus half the width, and text-only tabs also
                        // subtract seventy_dp. For example, with a 540 px half width, image mode
                        // is 540 + menu_appbar_height_no_slider.
                        if (!AppPreferences.getInstance().getConfig().attributes.settings.categoryDisplay.equals(
                                SessionHolder.categoryDisplayWithImage,
                                true
                            )
                        ) {  // category tabs show text only
                            binding.mainToolbar.layoutParams.height =
                                activity3.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - activity3.resources.getDimensionPixelSize(
                                    R.dimen.seventy_dp
                                ) + halfScreenWidth;
                        } else { // category tabs show images
                            binding.mainToolbar.layoutParams.height =
                                halfScreenWidth + activity3.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The slider, its empty placeholder and the banner shimmer all take the half-width
                // height, which makes the slider area twice as wide as it is tall.
                binding.sliderViewPager.layoutParams.height = halfScreenWidth
                binding.emptySlider.layoutParams.height = halfScreenWidth
                binding.newMenuBannerShimmer.layoutParams.height = halfScreenWidth

                // In menu-only mode the bag button is drawn with the disabled oval and color;
                // otherwise it uses the brand primary color.
                if (AppPreferences.getInstance().getConfig().attributes.menuOnly) {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval_disabled);
                    try {
                        val activity3 = activity
                        if (activity3 != null) {
                            binding.btnViewBag.setTextColor(
                                ContextCompat.getColor(
                                    activity3,
                                    R.color.disabled
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval);
                    // Color.parseColor accepts forms like #RRGGBB and throws
                    // IllegalArgumentException for other strings, and this branch has no try
                    // around it.
                    binding.btnViewBag.setTextColor(
                        Color.parseColor(
                            AppPreferences.getInstance().getPrimaryColor()
                        )
                    )
                }

                // The app bar offset listener, the search watcher and the focus listener are each
                // attached once for every successful setupViews call.
                binding.appBarLayout.addOnOffsetChangedListener(AppBarListener(this));
                // add listener for search box
                binding.searchText.addTextChangedListener(SearchTextWatcher(this, 0))
                // Check focus change status
                binding.searchText.onFocusChangeListener = LanguagePositionListener(this, 2)
                binding.totalContainer.setOnClickListener(MenuClickListener(this, 3))
            }
        }
    }

    override fun setLogoListType(logoListType: Int) {
    }

    /**
     * Opening is posted as an ItemLauncher on the UI thread; without an activity the request is
     * dropped.
     */
    override fun openMenuItemById(categoryId: String, itemId: String) {
        val activity: Activity? = activity
        if (activity != null) {
            activity.runOnUiThread(ItemLauncher(this, activity, categoryId, itemId, 4))
        }
    }

    /**
     * Only delegates; the scrolling happens in the presenter, which then reports back through the
     * view callbacks.
     */
    override fun selectMenuCategory(categoryId: String) {
        menuPresenter.scrollToMenuCategory(categoryId)
    }

    /**
     * Opens the details first, then passes the item image to imageCallback; the second step is
     * skipped while no callback is set.
     */
    override fun onMenuItemImageClicked(item: MenuItem, imageView: ImageView) {
        openMenuItemDetails(item)  //open item
        imageCallback?.logoView(item.attributes.image)
    }

    override fun showMenuItemById(menuItemId: String) {
        menuPresenter.showMenuItem(menuItemId)
    }

    override fun shareMenuItem(share: MenuItem) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        ShareUtils.shareMenuItem(requireContext(), share)
    }

    override fun showDigitalCoupon(digitalCoupon: Campaign) {
    }  //digital coupon

    /**
     * ACTION_VIEW lets the system pick a handler; if none exists, startActivity throws
     * ActivityNotFoundException, which the catch prints.
     */
    override fun openUri(uri: Uri) {
        try {
            val activity: BaseActivity? = activity as BaseActivity?
            if (activity != null) {
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(webIntent)
                activity.overridePendingTransition(
                    AppUtils.enterAnimation(),
                    AppUtils.exitAnimation()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMenuItemLoaded(menuCategory: MenuCategory, menuItem: MenuItem) {
    }

    /**
     * Category updates go through a DispatchRunnable on the UI thread; the isEnabled argument is
     * not forwarded.
     */
    override fun setMenuCategories(menuCategories: ArrayList<MenuCategory>, isEnabled: Boolean) {
        val activity: BaseActivity? = activity as BaseActivity?
        if (activity != null) {
            try {
                activity.runOnUiThread(DispatchRunnable(15, activity, this, menuCategories))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun savePreference(key: String, value: String) {
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // be called only while it is attached.
        AppUtils.savePreference(requireContext(), key, value)
    }

    override fun hideProgress() {
    }

    override fun showProgress() {
    }

    override fun addToCart(
        menuItem: MenuItem?,
        category: MenuCategory?,
        selectedImage: Double,
        adapterPosition: Int,
    ) {
        val context: Context? = context
        // The !! operator throws NullPointerException when menuItem is null, while the category
        // and context may be null and are passed as they are.
        CartHelper.addToCart(context, menuItem!!, category, selectedImage, adapterPosition)
    }

    override fun logAddToCartEvent() {
        // Logs only when a bundle was stored in SessionHolder beforehand; the bundle is not
        // cleared here.
        if (SessionHolder.addToCartBundle != null) {
            try {
                val activity: Activity? = activity
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("add_to_cart_event", SessionHolder.addToCartBundle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null instead of throwing when the fragment has no activity.
     */
    override fun getPreference(key: String): String? {
        val act = activity
        if (act != null) {
            return AppUtils.getPreference(act, key)
        }
        return null
    }

    override fun onPositionChanged(fromPosition: Int, isEnabled: Boolean) {
    }

    /**
     * The position is always recorded, but the tab is selected and redrawn only for an existing
     * index; for example, with 5 tabs, position 5 updates lastCategoryPosition and nothing else.
     */
    override fun onCategorySelected(tabPos: Int, tabCategory: MenuCategory?) {
        selectedCategoryId = ""
        lastCategoryPosition = tabPos
        binding.tabsLayout.let {
            if (tabPos < it.getTabCount()) {
                val activity: Activity? = activity
                if (activity != null) {
                    activity.runOnUiThread(TabSelectRunnable(tabPos, 0, this))
                }
                updateTabCards(tabPos)
            }
        }
    }

    override fun showAddress(message: String) {
    }

    /**
     * Returns early when the fragment is detached, because the slider adapter needs an activity.
     */
    override fun showSlides(slides: ArrayList<*>) {
        try {
            if (!isAdded || activity == null) {
                return
            }
            binding.newMenuBannerShimmer.visibility = View.GONE
            binding.emptySlider.setBackgroundResource(R.color.page_background_white)
            val activity = activity
            if (activity != null) {
                binding.sliderViewPager.adapter = SliderAdapter(activity, sliderPresenter, slides)
            }
            // Zero slides shows the empty placeholder, one slide shows the pager without dots, and
            // two or more also link the dots indicator to the pager.
            if (slides.size > 0) {
                binding.emptySlider.visibility = View.GONE
                binding.sliderViewPager.visibility = View.VISIBLE
                if (slides.size > 1) {
                    binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                }
                // Clears all callbacks of the previous handler, so repeated calls never leave two
                // auto-advance timers running.
                sliderHandler?.removeCallbacksAndMessages(null)
                val handler = Handler(Looper.getMainLooper())
                sliderHandler = handler
                // advance the slider after a delay
                handler.postDelayed(SliderTask(this, slides, 23), 8000L)
            } else {
                binding.emptySlider.visibility = View.VISIBLE
                binding.sliderViewPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the cart, sets the header card text from the stored order type, consumes any
     * pending deep-linked item and then shows or hides the cart bar.
     */
    override fun update() {
        super.update()
        if (binding.orderType != null) {
            menuPresenter.refreshCart()
            try {
                val activity = activity
                if (activity != null) {
                    (activity as? MainActivity)?.let { MainActivityAction(0).invoke(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Every branch sets both header lines: a translated uppercase label in orderType and
            // the store name, address or a prompt in branchName.
            val orderTypeAsEnum = AppPreferences.getInstance().getOrderType()
            when (orderTypeAsEnum) {
                // Store-based types ask the presenter for the store, but the label is chosen from
                // the store already saved, so a fetch still in progress does not change this
                // call's text.
                OrderType.PICKUP -> {
                    menuPresenter.fetchStore()
                    if (AppPreferences.getInstance().getStore() != null) {
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "pick_up_from", "PICK UP FROM",
                                "getInstance()\n          \u2026_UP_FROM, \"PICK UP FROM\")"
                            ).uppercase(Locale.getDefault())
                        )
                        binding.branchName.text = AppPreferences.getInstance().getStore().attributes.name
                    } else {
                        TextTranslations.setTranslation(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            binding.branchName
                        )
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "select_order_type", "SELECT ORDER TYPE",
                                "getInstance()\n          \u2026YPE, \"SELECT ORDER TYPE\")"
                            ).uppercase(Locale.getDefault())
                        )
                    }
                }
                OrderType.DINE_IN -> {
                    menuPresenter.fetchStore()
                    if (AppPreferences.getInstance().getStore() != null) {
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "dine_in_at_caps", "DINE-IN AT",
                                "getInstance().getTransla\u2026DINE_IN_AT, \"DINE-IN AT\")"
                            ).uppercase(Locale.getDefault())
                        )
                        binding.branchName.text = AppPreferences.getInstance().getStore().attributes.name
                    } else {
                        TextTranslations.setTranslation(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            binding.branchName
                        )
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "select_order_type", "SELECT ORDER TYPE",
                                "getInstance()\n          \u2026YPE, \"SELECT ORDER TYPE\")"
                            ).uppercase(Locale.getDefault())
                        )
                    }
                }
                // Delivery prefers the saved address object's line1, falls back to a saved address
                // line, and otherwise shows the prompt to pick an order type.
                OrderType.DELIVERY -> {
                    menuPresenter.fetchDeliveryAddress()
                    if (AppPreferences.getInstance().getDeliveryAddress() != null) {
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "deliver_to_caps", "DELIVER TO",
                                "getInstance()\n          \u2026ER_TO_CAPS, \"DELIVER TO\")"
                            ).uppercase(Locale.getDefault())
                        )
                        binding.branchName.text = AppPreferences.getInstance().getDeliveryAddress().attributes.line1
                    } else if (AppPreferences.getInstance().getDeliveryAddressLine() != null) {
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "deliver_to_caps", "DELIVER TO",
                                "getInstance()\n          \u2026ER_TO_CAPS, \"DELIVER TO\")"
                            ).uppercase(Locale.getDefault())
                        )
                        binding.branchName.text = AppPreferences.getInstance().getDeliveryAddressLine()
                    } else {
                        TextTranslations.setTranslation(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            binding.branchName
                        )
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "select_order_type", "SELECT ORDER TYPE",
                                "getInstance()\n          \u2026YPE, \"SELECT ORDER TYPE\")"
                            ).uppercase(Locale.getDefault())
                        )
                    }
                }
                OrderType.ELVETRO -> {
                    menuPresenter.fetchStore()
                    if (AppPreferences.getInstance().getStore() != null) {
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "elvetro_pickup_from_caps", "ELVETRO PICKUP FROM",
                                "getInstance()\n          \u2026, \"ELVETRO PICKUP FROM\")"
                            ).uppercase(Locale.getDefault())
                        )
                        binding.branchName.text = AppPreferences.getInstance().getStore().attributes.name
                    } else {
                        TextTranslations.setTranslation(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            binding.branchName
                        )
                        binding.orderType.setText(
                            Translations.getTranslation(
                                "select_order_type", "SELECT ORDER TYPE",
                                "getInstance()\n          \u2026YPE, \"SELECT ORDER TYPE\")"
                            ).uppercase(Locale.getDefault())
                        )
                    }
                }
                else -> {
                    TextTranslations.setTranslation(
                        "please_tap_here_to_pick_an_order_type",
                        "Please tap here to pick an order type",
                        binding.branchName
                    )
                    binding.orderType.setText(
                        Translations.getTranslation(
                            "select_order_type", "SELECT ORDER TYPE",
                            "getInstance()\n          \u2026YPE, \"SELECT ORDER TYPE\")"
                        ).uppercase(Locale.getDefault())
                    )
                }
            }
        }
        // Runs only when both a pending category and a pending item are saved; both are cleared
        // before the fetch, so the same deep link is not handled twice.
        if (AppPreferences.getInstance().getPendingMenuCategory() != null && AppPreferences.getInstance().getPendingMenuItem() != null) {
            menuPresenter.menuCategory = AppPreferences.getInstance().getPendingMenuCategory()
            menuPresenter.menuItem = AppPreferences.getInstance().getPendingMenuItem()
            onMenuItemLoaded(menuPresenter.menuCategory, menuPresenter.menuItem)
            AppPreferences.getInstance().setPendingMenuCategory(null)
            AppPreferences.getInstance().setPendingMenuItem(null)
            try {
                val activity = activity
                if (activity != null && activity is BaseActivity) {
                    // A loading dialog is shown while fetchMenuItem(true) loads the item.
                    activity.showLoadingDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            menuPresenter.fetchMenuItem(true)
        }
        // show view cart
        if ((!AppPreferences.getInstance().getConfig().attributes.menuOnly) && AppPreferences.getInstance().getCartCount() != 0) {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                val cartQuantity =
                    StringUtils.formatNumber(AppPreferences.getInstance().getCartCount().toString())
                binding.cartQuantity.text = cartQuantity
                binding.cartQuantity.visibility = View.VISIBLE
                binding.totalContainer.visibility = View.VISIBLE
            }
        } else {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }
        updateCart()
    }

    /**
     * Animates the width of the search card to the given width
     */
    fun animateSearchCardWidth(width: Int, collapse: Boolean) {
        // Starts from the card's current measured width, so a second call during an animation
        // continues from wherever the card is at that moment.
        val animator = ValueAnimator.ofInt(binding.cardSearchContainer.width, width)
        animator.duration = 600L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(CardWidthUpdateListener(this, 3))
        animator.addListener(b0_2(collapse, this, 2))
        animator.start()
    }

    /**
     * Update & move views
     *
     * @param currentTabPosition
     */
    fun updateTabCards(currentTabPosition: Int) {
        // Redraws just two tabs. For example, moving from tab 2 to tab 4 rebuilds tab 2 with the
        // unselected color and tab 4 with the selected color, then stores 4; a call with the
        // current position does nothing.
        if (currentTabPosition != selectedMenuCategoryPosition) {
            if (selectedMenuCategoryPosition < tabCards.size && selectedMenuCategoryPosition < binding.tabsLayout.tabCount) {
                val action = binding.tabsLayout.getTabAt(selectedMenuCategoryPosition)
                if (action != null) {
                    // The old custom view is cleared before a new one is built for the same tab.
                    action.customView = null
                }
                val selectedPosition = selectedMenuCategoryPosition
                val category: MenuCategory = menuPresenter.getMenuCategoryAtPosition(selectedPosition)
                val categoryTab = createCategoryTab(selectedPosition, category, false)
                tabCards[selectedMenuCategoryPosition] = categoryTab.cardView as CardView
                if (action != null) {
                    action.customView = categoryTab.tabView as View
                }
            }
            if (currentTabPosition < tabCards.size && currentTabPosition < binding.tabsLayout.tabCount) {
                val action = binding.tabsLayout.getTabAt(currentTabPosition)
                if (action != null) {
                    action.customView = null
                }
                val category: MenuCategory = menuPresenter.getMenuCategoryAtPosition(currentTabPosition)
                val categoryTab = createCategoryTab(currentTabPosition, category, true)
                tabCards[currentTabPosition] = categoryTab.cardView as CardView
                if (action != null) {
                    action.customView = categoryTab.tabView as View
                }
            }
            // The new position is stored even when it is out of range and no tab was redrawn.
            selectedMenuCategoryPosition = currentTabPosition
            val act = activity
            act?.runOnUiThread(FragmentTask(this, 4))
        }
    }

    /**
     * Fade the card view out or back in
     *
     * @param toLeft
     */
    fun fadeCardView(toLeft: Boolean) {
        // Changes only the drawn alpha through a view animation, and fillAfter keeps the end
        // alpha; the view's visibility property is not changed.
        val animation: Animation = if (toLeft) AlphaAnimation(1.0f, 0.0f)
        else AlphaAnimation(0.0f, 1.0f)
        animation.duration = 600L
        animation.fillAfter = true
        binding.cardOrderTypeContainer.startAnimation(animation)
    }

    /**
     * Create the category tab views
     *
     * @param position
     * @param category
     * @param animate
     * @return
     */
    fun createCategoryTab(position: Int, category: MenuCategory, animate: Boolean): TabViews {
        val inflater: LayoutInflater
        val layout: Int
        // Text-only category display uses the text tab layout, and image display uses the layout
        // with an image.
        if (!AppPreferences.getInstance().getConfig().attributes.settings.categoryDisplay.equals(SessionHolder.categoryDisplayWithImage, true)) {
            inflater = LayoutInflater.from(context)
            layout = R.layout.tab_category_old_text
        } else {
            inflater = LayoutInflater.from(context)
            layout = R.layout.tab_category_old
        }
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // tab sizes the view when it is set as a custom view.
        val v = inflater.inflate(layout, null)

        val cardView = v.findViewById<CardView>(R.id.category_image_card)
        // The card is tagged with its position as a string, for example "3".
        cardView.tag = "" + position
        val tabTittle = v.findViewById<TextView>(R.id.tab_title)
        val url = category.image

        tabTittle.text = (category.getName(LocaleManager.getInstance().getLanguage()))
        // Without a context the title keeps its layout color and no image is requested.
        context?.let {
            if (animate) {
                // A selected tab (animate true) gets the darker cod_gray text, and an unselected
                // one gets silver_chalice.
                tabTittle.setTextColor(ContextCompat.getColor(it, R.color.cod_gray))
            } else {
                tabTittle.setTextColor(ContextCompat.getColor(it, R.color.silver_chalice))
            }
            val itemImage = v.findViewById<ImageView>(R.id.tab_image)
            loadCategoryImage(it, url, itemImage)
        }

        val tabViews = TabViews(27, null)
        tabViews.cardView = cardView
        tabViews.tabView = v
        return tabViews
    }

    /**
     * Both branches use the same caching and rounded center-crop transform, and only the source
     * differs: the resolved image URL or a transparent color.
     */
    private fun loadCategoryImage(context: Context, url: String?, itemImage: ImageView) {
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner)
        // fall back to a transparent image when there is no usable category image
        val request = if (url != null && !url.equals("null", true) && url.isNotEmpty() &&
            !url.lowercase(Locale.getDefault()).contains("default-image.png")
        ) {
            Glide.with(context)
                .load(StringUtils.getImageUrl(url))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            Glide.with(context)
                .load(android.R.color.transparent)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
        }
        request.into(itemImage)
    }

    /**
     * Get the category adapter or initialise it
     *
     * @return
     */
    fun getCategoryAdapter(): MenuCategoryAdapter {
        // The first call creates the adapter through the lazy delegate, and later calls return the
        // same instance.
        return categoryAdapter.value
    }

    /**
     * Shows the menu, slider and tabs loading state
     */
    fun loadMenuData() {
        // Shows the blocker, marks the first load as done and asks the presenter for the menu,
        // skipping everything if the fragment is leaving.
        if (!isRemoving && activity != null) {
            val act = activity
            if (!(act != null && act.isFinishing)) {
                binding.blocker.visibility = View.VISIBLE
                isFirstLoad = false
                // Slides are skipped only when the store changed and no forced reload was asked
                // for; onResume loads slides itself in that case.
                if (!storeChanged || forceReload) {
                    sliderPresenter.loadSlides()
                }
                val deepLink = SessionHolder.sDeepLink
                // Counts as a menu deep link only when the stored link is exactly "categories" or
                // "items".
                val isMenuDeepLink = deepLink.isNotEmpty() &&
                        (SessionHolder.sDeepLink == "categories" || SessionHolder.sDeepLink == "items")
                // A mutable holder lets DeepLinkFlagCallback set the flag; it stays false when the
                // host is not a MainActivity.
                val deepLinkFlag = Ref.BooleanRef()
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    (fragmentActivity as? MainActivity)?.let { DeepLinkFlagCallback(deepLinkFlag, 0).invoke(it) }
                }
                // A fresh load is requested when either forceReload or storeChanged is set.
                menuPresenter.loadMenu(deepLinkFlag.element, false, isMenuDeepLink, forceReload || storeChanged, true)
                menuCategories.clear()
                // Copies whatever categories the presenter holds when loadMenu returns, replacing
                // the previous copy.
                menuCategories.addAll(menuPresenter.menuCategories)
            }
        }
    }

    /**
     * Set if the app bar can be dragged
     *
     * @param shouldCollapse
     */
    fun setAppBarDraggable(shouldCollapse: Boolean) {
        // Installs a default AppBarLayout.Behavior when none is set, so the drag callback always
        // has a behavior to attach to.
        isAppBarDraggable = shouldCollapse
        val layoutParams =
            binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (layoutParams.behavior == null) {
            layoutParams.behavior = AppBarLayout.Behavior()
        }
        val behavior: AppBarLayout.Behavior =
            layoutParams.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(AppBarDragCallback(shouldCollapse))
    }

    /**
     * Animates the cart bar in or out
     *
     * @see CartBarAnimationListener
     */
    fun animateCartBar(isVisible: Boolean) {
        // When the config is menu-only or the cart is empty, the bar is hidden at once without
        // animation.
        if (!AppPreferences.getInstance().getConfig().attributes.menuOnly && AppPreferences.getInstance().getCartCount() != 0) {
            val context: Context? = context
            if (context != null) {
                val clockInOutAnimation: Animation = AnimationUtils.loadAnimation(
                    context,
                    if (isVisible) R.anim.slide_up else R.anim.slide_down
                )
                clockInOutAnimation.setAnimationListener(CartBarAnimationListener(this, isVisible))
                if (isCartBarAnimated) {
                    // only animate when the bar is not already in the requested state
                    val isShown = binding.totalContainer.isShown
                    // View.isShown also checks the ancestors, so an animation starts only when the
                    // bar would actually change between shown and hidden.
                    if ((isVisible && !isShown) || (!isVisible && isShown)) {
                        binding.totalContainer.startAnimation(clockInOutAnimation)
                    }
                }
            }
            return
        }
        binding.totalContainer.visibility = View.GONE
    }

    /**
     * Sets pixel_ten side margins, a zero top margin and the given bottom margin, and does nothing
     * if the view or activity is missing or the params are not margin params.
     */
    fun setBottomMargin(i: Int, blurCardView: ConstraintLayout?) {
        try {
            val act: Context? = activity
            if (act != null && blurCardView != null && blurCardView.layoutParams is ViewGroup.MarginLayoutParams) {
                (blurCardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    act.resources.getDimensionPixelSize(R.dimen.pixel_ten), 0,
                    act.resources.getDimensionPixelSize(R.dimen.pixel_ten), i
                )
                blurCardView.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateCart() {
        val activity: Activity? = activity
        // Posted as a FragmentTask on the UI thread, and dropped when there is no activity.
        activity?.runOnUiThread(FragmentTask(this, 3))
    }

    /**
     * Show loading shimmer
     */
    fun showShimmerLoading() {
        // Hides the slider, dots, tabs and menu list, then shows the shimmer that matches the
        // category display mode.
        binding.emptySlider.visibility = View.GONE
        binding.newMenuBannerShimmer.visibility = View.GONE
        binding.sliderViewPager.visibility = View.GONE
        binding.dotsIndicator.visibility = View.GONE
        binding.tabsLayout.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE
        // text only category tabs
        if (!AppPreferences.getInstance().getConfig().attributes.settings.categoryDisplay.equals(
                SessionHolder.categoryDisplayWithImage,
                true
            )
        ) {
            // Text-only mode also shrinks the toolbar to the text height and moves the search box
            // up to fit it.
            try {
                val act: Context? = activity
                if (act != null) {
                    binding.mainToolbar.layoutParams.height =
                        act.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider_text);
                    setBottomMargin(
                        act.resources
                            .getDimensionPixelSize(R.dimen.search_box_bottom_padding_start_text),
                        binding.searchBox
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.emptySlider.setBackgroundResource(R.color.page_background_color)
            binding.newMenuTabsShimmerText.visibility = View.VISIBLE
            binding.newMenuTabsShimmer.visibility = View.GONE
        } else {
            binding.newMenuTabsShimmerText.visibility = View.GONE
            binding.newMenuTabsShimmer.visibility = View.VISIBLE
        }
        binding.newMenuItemShimmer.visibility = View.VISIBLE
    }

    /**
     * Update the cart quantity badge and the cart bar visibility
     */
    fun updateCartVisibility() {
        // An empty cart hides both the badge and the bar. A non-empty cart shows the badge, but in
        // menu-only config or with home design "option-4" it returns before changing the bar's
        // visibility.
        val visibility: Int
        if (AppPreferences.getInstance().getCartCount() == 0) {
            binding.cartQuantity.visibility = View.GONE
            visibility = View.GONE
        } else {
            val cartQuantity: String = StringUtils.formatNumber(AppPreferences.getInstance().getCartCount().toString())
            binding.cartQuantity.text = cartQuantity
            binding.cartQuantity.visibility = View.VISIBLE
            visibility = View.VISIBLE
            if (AppPreferences.getInstance().getConfig().attributes.menuOnly ||
                AppPreferences.getInstance().getConfig().attributes.homeScreenDesign.equals("option-4", true)
            ) {
                return
            }
        }
        binding.totalContainer.visibility = visibility
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The nav argument is copied before the presenters exist, so it is set by the time any of
        // their callbacks arrive.
        selectedCategoryId = args.categoryId
        val activity = activity
        if (activity != null) {
            // The host is passed as a MainActivity, or as null when it is some other activity.
            AppUtils.ifNotNull(activity as? MainActivity, FragmentCallback(this, 0))
        }
        // Both presenters are created on every onCreate, so a recreated fragment starts with new
        // presenters.
        menuPresenter = MenuPresenterImpl(this)
        sliderPresenter = SliderPresenter(this)
        isStoreSelected = AppPreferences.getInstance().isStoreSelected()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Restores both positions from the saved state before the views exist.
        if (bundle != null) {
            lastCategoryPosition = bundle.getInt("lastCategoryPosition")
            tabLastPosition = bundle.getInt("tabLastPosition")
        }
        val view = inflater.inflate(R.layout.fragment_menu_new, group, false)
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource.
        val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            ?: throw missingViewException(view, R.id.appBarLayout)
        val blocker = ViewFinder.findChildViewById(R.id.blocker, view)
            ?: throw missingViewException(view, R.id.blocker)
        val branchName = ViewFinder.findChildViewById(R.id.branch_name, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.branch_name)
        val btnViewBag = ViewFinder.findChildViewById(R.id.btnViewBag, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.btnViewBag)
        val cardClose = ViewFinder.findChildViewById(R.id.card_close, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.card_close)
        val cardOrderType = ViewFinder.findChildViewById(R.id.card_order_type, view) as ConstraintLayout?
            ?: throw missingViewException(view, R.id.card_order_type)
        val cardOrderTypeContainer = ViewFinder.findChildViewById(R.id.card_order_type_container, view) as CardView?
            ?: throw missingViewException(view, R.id.card_order_type_container)
        val cardSearch = ViewFinder.findChildViewById(R.id.card_search, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.card_search)
        val cardSearchContainer = ViewFinder.findChildViewById(R.id.card_search_container, view) as CardView?
            ?: throw missingViewException(view, R.id.card_search_container)
        // The cart container and the center guideline are only checked to exist; they are not
        // stored in the binding.
        ViewFinder.findChildViewById(R.id.cart, view) as ConstraintLayout?
            ?: throw missingViewException(view, R.id.cart)
        val cartIcon = ViewFinder.findChildViewById(R.id.cart_icon, view) as AppCompatImageView?
            ?: throw missingViewException(view, R.id.cart_icon)
        val cartQuantity = ViewFinder.findChildViewById(R.id.cart_quantity, view) as TextView?
            ?: throw missingViewException(view, R.id.cart_quantity)
        ViewFinder.findChildViewById(R.id.center, view) as Guideline?
            ?: throw missingViewException(view, R.id.center)
        val coordinator = ViewFinder.findChildViewById(R.id.coordinator, view) as CoordinatorLayout?
            ?: throw missingViewException(view, R.id.coordinator)
        val dotsIndicator = ViewFinder.findChildViewById(R.id.dots_indicator, view) as StrokeDotsIndicator?
            ?: throw missingViewException(view, R.id.dots_indicator)
        val emptySlider = ViewFinder.findChildViewById(R.id.empty_slider, view)
            ?: throw missingViewException(view, R.id.empty_slider)
        val imageUnion = ViewFinder.findChildViewById(R.id.image_union, view) as AppCompatImageView?
            ?: throw missingViewException(view, R.id.image_union)
        val mainToolbar = ViewFinder.findChildViewById(R.id.main_toolbar, view) as CollapsingToolbarLayout?
            ?: throw missingViewException(view, R.id.main_toolbar)
        val menuContent = ViewFinder.findChildViewById(R.id.menu_content, view) as RelativeLayout?
            ?: throw missingViewException(view, R.id.menu_content)
        val menuItemsSearchList = ViewFinder.findChildViewById(R.id.menu_items_search_list, view) as RecyclerView?
            ?: throw missingViewException(view, R.id.menu_items_search_list)
        val menuRecyclerView = ViewFinder.findChildViewById(R.id.menu_recycler_view, view) as RecyclerView?
            ?: throw missingViewException(view, R.id.menu_recycler_view)
        val newMenuBannerShimmer = ViewFinder.findChildViewById(R.id.new_menu_banner_shimmer, view) as ShimmerFrameLayout?
            ?: throw missingViewException(view, R.id.new_menu_banner_shimmer)
        val newMenuItemSearchShimmer = ViewFinder.findChildViewById(R.id.new_menu_item_search_shimmer, view) as ShimmerFrameLayout?
            ?: throw missingViewException(view, R.id.new_menu_item_search_shimmer)
        val newMenuItemShimmer = ViewFinder.findChildViewById(R.id.new_menu_item_shimmer, view) as ShimmerFrameLayout?
            ?: throw missingViewException(view, R.id.new_menu_item_shimmer)
        val newMenuTabsShimmer = ViewFinder.findChildViewById(R.id.new_menu_tabs_shimmer, view) as ShimmerFrameLayout?
            ?: throw missingViewException(view, R.id.new_menu_tabs_shimmer)
        val newMenuTabsShimmerText = ViewFinder.findChildViewById(R.id.new_menu_tabs_shimmer_text, view) as ShimmerFrameLayout?
            ?: throw missingViewException(view, R.id.new_menu_tabs_shimmer_text)
        val orderType = ViewFinder.findChildViewById(R.id.order_type, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.order_type)
        val searchBox = ViewFinder.findChildViewById(R.id.search_box, view) as ConstraintLayout?
            ?: throw missingViewException(view, R.id.search_box)
        val searchEmptyLayout = ViewFinder.findChildViewById(R.id.search_empty_layout, view) as LinearLayout?
            ?: throw missingViewException(view, R.id.search_empty_layout)
        val searchEmptyText = ViewFinder.findChildViewById(R.id.search_empty_text, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.search_empty_text)
        val searchEmptyTextDesc = ViewFinder.findChildViewById(R.id.search_empty_text_desc, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.search_empty_text_desc)
        val searchText = ViewFinder.findChildViewById(R.id.search_text, view) as AppCompatEditText?
            ?: throw missingViewException(view, R.id.search_text)
        val sliderViewPager = ViewFinder.findChildViewById(R.id.slider_view_pager, view) as ViewPager2?
            ?: throw missingViewException(view, R.id.slider_view_pager)
        val space = ViewFinder.findChildViewById(R.id.space, view)
            ?: throw missingViewException(view, R.id.space)
        val spaceTwo = ViewFinder.findChildViewById(R.id.spaceTwo, view)
            ?: throw missingViewException(view, R.id.spaceTwo)
        val tabsLayout = ViewFinder.findChildViewById(R.id.tabs_layout, view) as CenteringTabLayout?
            ?: throw missingViewException(view, R.id.tabs_layout)
        val toolbarMain = ViewFinder.findChildViewById(R.id.toolbar_main, view) as Toolbar?
            ?: throw missingViewException(view, R.id.toolbar_main)
        val totalContainer = ViewFinder.findChildViewById(R.id.total_container, view) as ConstraintLayout?
            ?: throw missingViewException(view, R.id.total_container)
        val totalPrice = ViewFinder.findChildViewById(R.id.total_price, view) as AppCompatTextView?
            ?: throw missingViewException(view, R.id.total_price)
        val withSearchLayout = ViewFinder.findChildViewById(R.id.with_search_layout, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.with_search_layout)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = OrderTypeBinding(
            root, appBarLayout, blocker, branchName, btnViewBag, cardClose,
            cardOrderType, cardOrderTypeContainer, cardSearch, cardSearchContainer, cartIcon,
            cartQuantity, coordinator, dotsIndicator, emptySlider, imageUnion,
            mainToolbar, menuContent, menuItemsSearchList, menuRecyclerView,
            newMenuBannerShimmer, newMenuItemSearchShimmer, newMenuItemShimmer, newMenuTabsShimmer,
            newMenuTabsShimmerText, orderType, searchBox, searchEmptyLayout,
            searchEmptyText, searchEmptyTextDesc, searchText, sliderViewPager, space,
            spaceTwo, tabsLayout, toolbarMain, totalContainer,
            totalPrice, withSearchLayout
        )
        return root
    }

    private fun missingViewException(view: View, id: Int): NullPointerException {
        // getResourceName returns the package:type/entry form, so the message names the exact view
        // that is missing.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reactivates the fragment, asks for an order type when a store is set without one, then
     * refreshes according to how the user came back.
     */
    override fun onResume() {
        super.onResume()
        isActive = true
        val type = AppPreferences.getInstance().getOrderType()
        if (AppPreferences.getInstance().isStoreSelected() && type == OrderType.NONE) {
            // Any earlier dialog is dismissed first, so only one order type dialog is shown;
            // nothing is shown once the child manager is destroyed.
            orderTypeDialog?.dismiss()
            val childFragmentManager = childFragmentManager
            if (!childFragmentManager.isDestroyed) {
                val dialog = OrderTypeDialog(FragmentCallback(this, 1))
                orderTypeDialog = dialog
                dialog.show(childFragmentManager, OrderTypeDialog::class.java.name)
            }
        }
        if (!isFirstLoad) {
            val preferences = AppPreferences.getInstance()
            // After the first load, a saved reload_different_menu flag relayouts the tabs, resets
            // the selection to tab 0 and schedules a FragmentTask after 300 ms; the flag is then
            // cleared, so this runs once per request.
            if (preferences.isStoreSelected() && preferences.preferences.getBoolean("reload_different_menu", false)) {
                binding.tabsLayout.forceLayout()
                binding.tabsLayout.invalidate()
                binding.tabsLayout.requestLayout()
                selectedMenuCategoryPosition = 0
                try {
                    categoryViews.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Handler().postDelayed(FragmentTask(this, 0), 300L)
                val editor = AppPreferences.getInstance().preferences.edit()
                editor.putBoolean("reload_different_menu", false)
                editor.apply()
            }
        }
        // A normal resume runs the full update; coming back from the item page instead redraws
        // only the current category's item list and the cart.
        if (!returnedFromItem) {
            update()
        } else {
            returnedFromItem = false
            val itemAdapters = getCategoryAdapter().itemMap
            val position = selectedMenuCategoryPosition
            // The item adapters are keyed by category position, so a position without a built
            // adapter is skipped.
            if (itemAdapters.containsKey(position)) {
                (itemAdapters[position] as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
            }
            updateCart()
            updateCartVisibility()
        }
        if (storeChanged) {
            // The flag is cleared first, so the reload below runs once, and only when a store id
            // exists and differs from previousStoreId.
            storeChanged = false
            if (AppPreferences.getStoreId() != null && previousStoreId != AppPreferences.getStoreId()) {
                Handler(Looper.getMainLooper()).postDelayed(FragmentTask(this, 1), 50L)
                sliderPresenter.loadSlides()
                setMenuCategories(menuPresenter.menuCategories, true)
                if (pendingCategoryId != "") {
                    menuPresenter.scrollToMenuCategory(pendingCategoryId)
                    pendingCategoryId = ""
                }
                // Reloads the slides, reapplies the categories, scrolls to any pending category
                // and then asks the presenter for a forced menu reload.
                menuPresenter.reloadMenu(true)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        try {
            // Clears the stored category views whenever the view is recreated.
            categoryViews.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val recyclerView = binding.menuRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = getCategoryAdapter()
        // Attaches the lazily built category adapter and the scroll listener to the menu list.
        recyclerView.addOnScrollListener(scrollListener)
        binding.appBarLayout.setBackgroundResource(R.color.page_background_color)
        binding.toolbarMain.setBackgroundResource(R.color.page_background_color)
        binding.tabsLayout.setBackgroundResource(R.color.page_background_color)
        binding.withSearchLayout.setBackgroundResource(R.color.page_background_color)
        // The no-argument Handler uses the calling thread's looper, which here is the main thread,
        // and the task runs after 300 ms.
        Handler().postDelayed(FragmentTask(this, 5), 300L)
    }

    override fun setCartExpiry() {
        val activity = activity
        // The callback runs only when the host is a BaseActivity.
        if (activity != null) {
            (activity as? BaseActivity)?.let { ActivityCallback(28).invoke(it) }
        }
    }

    override fun setupTranslations() {
        // Each key is paired with an English fallback for the search empty state and the bag
        // button.
        TextTranslations.setTranslation("no_item_found", "No item found", binding.searchEmptyText)
        TextTranslations.setTranslation(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            binding.searchEmptyTextDesc
        )
        TextTranslations.setTranslation("view_bag_caps", "VIEW BAG", binding.btnViewBag)
    }

    override fun logEvent(
        eventName: String?,
        params: HashMap<String, String>?,
        source: String?,
        value: Double,
    ) {
    }

    override fun onPause() {
        super.onPause()
        // Clearing isActive here makes a later detached setupViews call give up instead of
        // retrying.
        isActive = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onCreateView and onViewStateRestored.
        outState.putInt("lastCategoryPosition", lastCategoryPosition)
        outState.putInt("tabLastPosition", tabLastPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent tabLastPosition restores as
            // 0 rather than -1.
            lastCategoryPosition = bundle.getInt("lastCategoryPosition")
            tabLastPosition = bundle.getInt("tabLastPosition")
        }
    }

    override fun setupFonts() {
    }
}
