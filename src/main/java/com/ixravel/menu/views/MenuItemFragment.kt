/*
 * Shows one menu item for ordering. On view creation it reads the item id and the optional cart
 * line from the arguments and asks a MenuPresenterImpl to load the item; showMenuItem then fills a
 * ConcatAdapter with the details and modifier-group adapters. The quantity times the last unit
 * price from setTotal forms the add-to-cart label, which is recomputed whenever either changes.
 * When a cart line is being edited, its choices are copied onto the freshly loaded item, and only
 * the first cart write targets that line.
 */
package com.ixravel.menu.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import cart.CartHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.menu.adapters.ComboModifiersGroupAdapter
import com.ixravel.menu.adapters.MenuItemDetailsAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import com.lorenzo.android.R
import formatting.PriceFormatter
import menu.MenuPresenterImpl
import menu.MenuView
import preferences.AppPreferences
import session.SessionHolder

/**
 * The item screen (destination nav_menu_item): the item named by the "menu_item_id" argument with its
 * sizes, modifier groups and ingredients, a quantity, and the button that adds it to the cart.
 */
class MenuItemFragment : BaseFragment(), MenuView {
    lateinit var presenter: MenuPresenterImpl
    lateinit var list: RecyclerView
    lateinit var quantityText: TextView
    lateinit var addToCartButton: TextView
    /**
     * Lazy, so it is first built after onCreate has set presenter. Reading it earlier would hit
     * the uninitialised lateinit.
     */
    val detailsAdapter: MenuItemDetailsAdapter by lazy { MenuItemDetailsAdapter(presenter) }
    var quantity = 1
    /**
     * The price of one unit as last reported by setTotal. It stays 0 until a price is reported.
     */
    var unitPrice = 0.0
    /** The cart line the screen changes ("cart_menu_item_position", from the cart); -1 adds the item as a new line. */
    var cartPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the lazy detailsAdapter and the click handlers see this
        // presenter.
        presenter = MenuPresenterImpl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.menu_item_list)
        quantityText = view.findViewById(R.id.item_quantity)
        addToCartButton = view.findViewById(R.id.add_to_cart)
        // Quantity never goes below 1: a minus tap at 1 is ignored.
        view.findViewById<View>(R.id.quantity_minus).setOnClickListener { if (quantity > 1) changeQuantity(quantity - 1) }
        view.findViewById<View>(R.id.quantity_plus).setOnClickListener { changeQuantity(quantity + 1) }
        cartPosition = requireArguments().getInt("cart_menu_item_position", -1)
        // Editing an existing line starts from its saved quantity, read before setupViews so the
        // label shows it. For example, a line of 3 opens at 3, not 1.
        if (cartPosition >= 0) quantity = AppPreferences.getInstance().cartItems[cartPosition].attributes.quantity
        setupViews()
        setupFonts()
        setupTranslations()
        // Comes last, so the list, label and button are set up before the presenter is asked for
        // the item. An absent id is passed as an empty string.
        presenter.loadMenuItem(requireArguments().getString("menu_item_id", ""))
    }

    fun changeQuantity(value: Int) {
        quantity = value
        quantityText.text = PriceFormatter.formatNumber(value.toString())
        // Reuses the stored unit price so the label follows the new count. For example, a unit
        // price of 12.5 at quantity 3 shows 37.5.
        setTotal(unitPrice)
    }

    override fun setupViews() {
        list.layoutManager = LinearLayoutManager(context)
        quantityText.text = PriceFormatter.formatNumber(quantity.toString())
        // In a menu-only configuration the button is hidden, so the item cannot be added from
        // here.
        addToCartButton.visibility = if (AppPreferences.getInstance().getConfig().attributes.menuOnly) View.GONE else View.VISIBLE
        // Passes the quantity current at tap time, not at setup.
        addToCartButton.setOnClickListener { presenter.addMenuItemToCart(quantity) }
    }

    override fun setupFonts() = Unit

    override fun setupTranslations() {
        // Writes the first label from unit price 0 until a price is reported.
        setTotal(unitPrice)
    }

    override fun showMenuItem(menuItem: MenuItem) {
        // Must happen before the adapters read the item, so the rows open with the line's state
        // rather than the defaults.
        if (cartPosition >= 0) copyChoices(AppPreferences.getInstance().cartItems[cartPosition], menuItem)
        detailsAdapter.menuItem = menuItem
        // Item rows come first and the modifier groups follow them.
        list.adapter = ConcatAdapter(detailsAdapter, ComboModifiersGroupAdapter(activity, menuItem.modifierGroups, presenter, null))
    }

    override fun setTotal(subtotal: Double) {
        // Stores the per-unit price so quantity changes can recompute the total without the
        // presenter.
        unitPrice = subtotal
        addToCartButton.text = AppPreferences.getInstance().getTranslation("add_to_cart", "Add to cart") + "  " +
            PriceFormatter.formatPrice(subtotal * quantity)
    }

    /** The first one added takes the edited line's place; the others join it. */
    override fun addToCart(menuItem: MenuItem, category: MenuCategory?, price: Double, adapterPosition: Int) {
        CartHelper.addToCart(context, menuItem, category, price, adapterPosition, cartPosition)
        // Resetting to -1 right after the first call is what makes only that call target the
        // edited line.
        cartPosition = -1
    }

    /** The cart line's choices on the item as loaded: its size, modifiers with their quantities, and ingredients, by id; and its note. */
    private fun copyChoices(line: MenuItem, item: MenuItem) {
        // Keys every size and modifier choice on the cart line by id. With a duplicate id the last
        // one wins, since associateBy overwrites.
        val chosen = (line.sizes.modifierItems + line.modifierGroups.flatMap { it.modifierItems }).associateBy { it.id }
        for (modifier in item.sizes.modifierItems + item.modifierGroups.flatMap { it.modifierItems }) {
            // Modifiers not on the line keep the loaded defaults.
            val choice = chosen[modifier.id] ?: continue
            modifier.attributes.isSelected = choice.attributes.isSelected
            modifier.attributes.quantity = choice.attributes.quantity
        }
        val kept = line.ingredients.associateBy { it.id }
        // Only ingredients found on the line change; others keep their loaded tick state.
        for (ingredient in item.ingredients) kept[ingredient.id]?.let { ingredient.attributes.isSelected = it.attributes.isSelected }
        item.attributes.notes = line.attributes.notes
    }

    override fun logAddToCartEvent() {
        // Skips logging once detached, since the analytics instance needs an activity.
        val activity = activity ?: return
        // Logs only when a bundle has been prepared in the session; with none, nothing is sent.
        if (SessionHolder.addToCartBundle != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("add_to_cart_event", SessionHolder.addToCartBundle)
        }
    }

    /** The item is in the cart: back to the screen that opened it (the menu's cart bar then shows the new count). */
    override fun onCartUpdated() {
        // If the back stack has nothing to pop, the hosting activity is finished instead.
        if (!NavHostFragment.findNavController(this).popBackStack()) activity?.finish()
    }

    override fun showError(error: String) {
        (activity as? BaseActivity)?.showAlertDialog("", error)
    }

    override fun showMessage(message: String) {
        (activity as? BaseActivity)?.showAlertDialog("", message)
    }

    override fun setPresenter(presenter: Any) {
        // The cast requires the presenter to be a MenuPresenterImpl.
        this.presenter = presenter as MenuPresenterImpl
    }

    /**
     * The remaining MenuView callbacks do nothing here, and getPreference gives null.
     */
    override fun updateMenuItem(menuItem: MenuItem) = Unit
    override fun showMenuCategory(menuCategory: MenuCategory) = Unit
    override fun showLatestOffers(latestOffers: List<*>) = Unit
    override fun showBanners(banners: ArrayList<*>) = Unit
    override fun showFavorites(favorites: ArrayList<MenuItem>, isEnabled: Boolean) = Unit
    override fun showMenuCategories(menuCategories: ArrayList<MenuCategory>) = Unit
    override fun showNotice(notice: String?) = Unit
    override fun showAlert(message: String, isError: Boolean) = Unit
    override fun showComponentModifierItems(componentModifierItems: ArrayList<*>, selectedOption: Int, selectedVariant: Int) = Unit
    override fun updateComponentModifierItems(componentModifierItems: ArrayList<*>, selectedOption: Int, selectedVariant: Int, currentQuantity: Int) = Unit
    override fun showMenuItems(menuItems: ArrayList<MenuItem>) = Unit
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) = Unit
    override fun showStore(store: Store) = Unit
    override fun openMenuItemDetails(menuItem: MenuItem) = Unit
    override fun onMenuItemSelected(category: MenuCategory?, item: MenuItem?) = Unit
    override fun setLogoListType(logoListType: Int) = Unit
    override fun openMenuItemById(categoryId: String, itemId: String) = Unit
    override fun selectMenuCategory(categoryId: String) = Unit
    override fun onMenuItemImageClicked(item: MenuItem, imageView: ImageView) = Unit
    override fun showMenuItemById(menuItemId: String) = Unit
    override fun shareMenuItem(menuItem: MenuItem) = Unit
    override fun showDigitalCoupon(digitalCoupon: Campaign) = Unit
    override fun openUri(uri: Uri) = Unit
    override fun onMenuItemLoaded(menuCategory: MenuCategory, menuItem: MenuItem) = Unit
    override fun setMenuCategories(menuCategories: ArrayList<MenuCategory>, isEnabled: Boolean) = Unit
    override fun savePreference(key: String, value: String) = Unit
    override fun hideProgress() = Unit
    override fun showProgress() = Unit
    override fun getPreference(key: String): String? = null
    override fun onPositionChanged(fromPosition: Int, isEnabled: Boolean) = Unit
    override fun onCategorySelected(tabPos: Int, tabCategory: MenuCategory?) = Unit
    override fun showAddress(message: String) = Unit
    override fun updateCart() = Unit
    override fun setCartExpiry() = Unit
    override fun logEvent(eventName: String?, params: HashMap<String, String>?, source: String?, value: Double) = Unit
}
