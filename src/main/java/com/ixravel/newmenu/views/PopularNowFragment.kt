/*
 * Shows a two-column grid of menu items that arrive as a JSON string in the navigation arguments,
 * and acts as the MenuView for a MenuPresenterImpl. onCreate parses the JSON into menuItems and
 * creates the presenter. onCreateView inflates the layout and builds the binding, and
 * onViewCreated then starts the presenter. setupViews reads menuItems, menuPresenter and binding,
 * so it must not run before those steps. Taps and selections are handed to the host activity by
 * posting runnables onto its UI thread.
 */
package com.ixravel.newmenu.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import utils.AppUtils
import tasks.EncodeContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorenzo.android.R
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.adapter.PopularItemsAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import menu.MenuPresenter
import menu.MenuPresenterImpl
import menu.MenuView
import app.dispatch.DispatchRunnable
import menunav.PopularNowFragmentArgs
import bindings.RecyclerListBinding
import views.ViewFinder
import base.BaseFragment
import helpers.ShareUtils
import cart.CartHelper
import callbacks.ActivityCallback

class PopularNowFragment : BaseFragment(), MenuView {

    /**
     * Filled in onCreate from the navigation argument and handed unchanged to the adapter in
     * setupViews.
     */
    var menuItems: ArrayList<MenuItem>? = null

    /**
     * Resolved lazily from the fragment's arguments; menuArray carries the JSON item list.
     */
    private val viewModel: PopularNowFragmentArgs by navArgs()

    lateinit var binding: RecyclerListBinding

    var adapter: PopularItemsAdapter? = null

    /**
     * Created in onCreate with this fragment as its view, so it is initialized before
     * onViewCreated calls start().
     */
    lateinit var menuPresenter: MenuPresenterImpl

    override fun setPresenter(presenter: Any?) {
        presenter as MenuPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds MenuItem
        // objects instead of generic maps.
        val type = object : TypeToken<ArrayList<MenuItem>>() {

        }.type

        // Malformed JSON makes Gson throw here, during onCreate, before any view exists.
        menuItems = Gson().fromJson<ArrayList<MenuItem>>(viewModel.menuArray, type)

        menuPresenter = MenuPresenterImpl(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_popular_now, container, false)

        // Failing here with the resource name makes a layout mismatch show up at inflation instead
        // of later as a cast error in setupViews.
        val itemsList = ViewFinder.findChildViewById(R.id.itemsList, view) as RecyclerView?
        if (itemsList == null) {
            val resourceName = view.resources.getResourceName(R.id.itemsList)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The root of fragment_popular_now must be a ConstraintLayout, or this cast throws
        // ClassCastException; the same layout is passed twice to the binding, along with the list.
        val layout = view as ConstraintLayout
        binding = RecyclerListBinding(layout, itemsList, layout, 1)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already assigned at this point, so presenter callbacks that read
        // binding.contentView find it initialized.
        menuPresenter.start()
    }

    override fun hideProgress() {

    }

    override fun showError(error: String) {

    }

    override fun savePreference(key: String, value: String) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        AppUtils.savePreference(requireContext(), key, value);
    }

    override fun showMessage(message: String) {

    }

    override fun showAlert(message: String, show: Boolean) {

    }

    override fun addToCart(
        item: MenuItem?,
        category: MenuCategory?,
        variantPrice: Double,
        quantity: Int
    ) {
        // A null item throws NullPointerException at the force-unwrap, before CartHelper is
        // reached; category may be null and is passed through as is.
        CartHelper.addToCart(
            context,
            item!!,
            category,
            variantPrice,
            quantity
        )
    }

    override fun shareMenuItem(menuItem: MenuItem) {
        ShareUtils.shareMenuItem(requireContext(), menuItem)
    }

    override fun onMenuItemLoaded(menuCategory: MenuCategory, menuItem: MenuItem) {

    }

    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {

    }

    override fun showStore(store: Store) {

    }

    override fun showMenuItems(menuItems: ArrayList<MenuItem>) {

    }

    override fun showMenuCategories(menuCategories: ArrayList<MenuCategory>) {

    }

    override fun showMenuCategory(menuCategory: MenuCategory) {

    }

    override fun onCategorySelected(position: Int, menuCategory: MenuCategory) {

    }

    override fun showMenuItem(menuItem: MenuItem) {

    }

    /**
     * The menuItem argument is not used; only an EncodeContext runnable is posted to MainActivity.
     * A failed cast under another host activity is caught and printed, not rethrown.
     */
    override fun openMenuItemDetails(menuItem: MenuItem) {
        try {
            var activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(EncodeContext(activity, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Image taps follow the same path as opening the details.
     */
    override fun onMenuItemImageClicked(menuItem: MenuItem, view: ImageView) {
        openMenuItemDetails(menuItem)
    }

    override fun onCartUpdated() {

    }

    override fun setTotal(total: Double) {

    }

    override fun showDigitalCoupon(digitalCoupon: Campaign) {

    }

    override fun showFavorites(favorites: ArrayList<MenuItem>, hidePrevious: Boolean) {

    }

    override fun updateCart() {

    }

    override fun showAddress(address: String) {

    }

    override fun setLogoListType(count: Int) {

    }

    override fun showNotice(status: String?) {

    }

    override fun showComponentModifierItems(componentModifierItems: ArrayList<*>, modifiersCount: Int, maxAllowedModifiers: Int) {

    }

    override fun updateComponentModifierItems(componentModifierItems: ArrayList<*>,  maxAllowedModifiers: Int, oldIndex: Int, newIndex: Int) {

    }

    override fun onMenuItemSelected(category: MenuCategory?, item: MenuItem?) {

        // Nothing is dispatched unless both arguments are non-null and the fragment is still
        // attached to an activity.
        if(category!=null && item!=null) {
            var activity = activity as Activity?
            if (activity != null) {
                activity.runOnUiThread(DispatchRunnable(19,this,category,item))
            }
        }
    }

    override fun openMenuItemById(categoryId: String, menuItemId: String) {

        // Returns silently when the fragment is detached; the IDs are forwarded unchanged in the
        // DispatchRunnable.
        var activity = activity as Activity?
        if (activity != null) {
            activity.runOnUiThread(DispatchRunnable(20,this,categoryId,menuItemId))
        }
    }

    override fun setMenuCategories(list: ArrayList<MenuCategory>?, hidePrevious: Boolean) {

    }

    /**
     * The value comes from AppUtils.getTranslation, not from the store written by savePreference;
     * null is returned when the fragment is detached.
     */
    override fun getPreference(key: String): String? {
        var activity = activity as Activity?
        if (activity != null) {
            return AppUtils.getTranslation(activity, key)
        } else {
            return null
        }
    }

    override fun logEvent(event: String?, properties: java.util.HashMap<String, String>?, pageTitle: String?, pageUri: Double) {

    }

    override fun setupTranslations() {

    }

    /**
     * Nothing happens unless the host is an attached MainActivity. Any exception, including a
     * contentView that is not a RecyclerView, is printed and swallowed, leaving the list empty.
     */
    override fun setupViews() {

        try {
            var activity = activity as MainActivity?
            if (activity != null) {

                adapter = PopularItemsAdapter(activity, menuItems, menuPresenter)
                // The 2 sets the span count, giving two items per row.
                val lm = GridLayoutManager(activity, 2)
                (binding.contentView as RecyclerView).layoutManager = lm
                (binding.contentView as RecyclerView).adapter = adapter
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupFonts() {

    }

    override fun showLatestOffers(latestOffers: List<*>) {

    }

    /**
     * Runs only under a MainActivity host; exceptions are printed and not rethrown.
     */
    override fun setCartExpiry() {
        try {
            var act = activity as MainActivity?

            if (act != null) {
                ActivityCallback(28).invoke(act)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun showProgress() {
        TODO("Not yet implemented")
    }

    override fun logAddToCartEvent() {

    }

    fun onReload() {

    }

    override fun updateMenuItem(menuItem: MenuItem) {

    }

    override fun onPositionChanged(pageNumber: Int, showLoading: Boolean) {

    }

    override fun showBanners(banners: ArrayList<*>) {
    }

    override fun selectMenuCategory(categoryId: String) {
    }

    override fun showMenuItemById(menuItemId: String) {
    }

    override fun openUri(uri: android.net.Uri) {
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
