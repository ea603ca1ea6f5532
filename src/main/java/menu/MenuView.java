/*
 * Declares the callbacks a menu screen must provide on top of BaseView: receiving menu, search,
 * store, offer and coupon data, cart and total updates, progress and message display, string
 * preferences and event logging. Callers depend only on this contract, so any implementing class
 * can serve as the screen.
 */
package menu;

import android.net.Uri;
import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mvp.BaseView;

/**
 * A screen that shows the menu: categories with their items, search results, the store and the cart.
 */
public interface MenuView extends BaseView {
    void showMenuItem(MenuItem menuItem);

    void updateMenuItem(MenuItem menuItem);

    void showMenuCategory(MenuCategory menuCategory);

    /**
     * The wildcard element type leaves the offer objects untyped, so an implementation must cast
     * each element to whatever type its caller actually sends.
     */
    void showLatestOffers(List<?> latestOffers);

    void showBanners(ArrayList<?> banners);

    void showFavorites(ArrayList<MenuItem> favorites, boolean isEnabled);

    void showMenuCategories(ArrayList<MenuCategory> menuCategories);

    void showError(String error);

    void showMessage(String message);

    void onCartUpdated();

    void showNotice(String notice);

    void showAlert(String message, boolean isError);

    void setTotal(double subtotal);

    /**
     * The selected option and variant arrive as plain ints, and the contract does not fix their
     * range.
     */
    void showComponentModifierItems(ArrayList<?> componentModifierItems, int selectedOption, int selectedVariant);

    /**
     * Takes the same arguments as showComponentModifierItems plus the current quantity.
     */
    void updateComponentModifierItems(ArrayList<?> componentModifierItems, int selectedOption, int selectedVariant, int currentQuantity);

    /**
     * The presenter is typed as Object, so an implementation has to cast it, and a wrong type
     * shows up only at run time.
     */
    void setPresenter(Object presenter);

    void showMenuItems(ArrayList<MenuItem> menuItems);

    void showSearchResults(ArrayList<MenuItem> searchedMenuItems);

    void showStore(Store store);

    void openMenuItemDetails(MenuItem menuItem);

    void onMenuItemSelected(MenuCategory category, MenuItem item);

    void setLogoListType(int logoListType);

    void openMenuItemById(String categoryId, String itemId);

    void selectMenuCategory(String categoryId);

    void onMenuItemImageClicked(MenuItem item, ImageView imageView);

    void showMenuItemById(String menuItemId);

    void shareMenuItem(MenuItem menuItem);

    void showDigitalCoupon(Campaign digitalCoupon);

    void openUri(Uri uri);

    void onMenuItemLoaded(MenuCategory menuCategory, MenuItem menuItem);

    void setMenuCategories(ArrayList<MenuCategory> menuCategories, boolean isEnabled);

    void savePreference(String key, String value);

    void hideProgress();

    void showProgress();

    /**
     * Passes the price separately from the menu item, along with an adapter position that
     * identifies the list row.
     */
    void addToCart(MenuItem menuItem, MenuCategory category, double price, int adapterPosition);

    void logAddToCartEvent();

    /**
     * Reads back a value stored under the same key given to savePreference.
     */
    String getPreference(String key);

    void onPositionChanged(int fromPosition, boolean isEnabled);

    void onCategorySelected(int tabPos, MenuCategory tabCategory);

    void showAddress(String message);

    void updateCart();

    void setCartExpiry();

    /**
     * Takes event parameters as a string-to-string map, with a source label and a numeric value.
     */
    void logEvent(String eventName, HashMap<String, String> params, String source, double value);
}
