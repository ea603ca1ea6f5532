package handlers;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import listeners.CategoryClickListener;
import menu.MenuView;
import preferences.AppPreferences;

/** The add button puts one item in the cart at the store's price; an item that must be customised opens instead. */
public final class CategoryClickHandler implements CategoryClickListener {
    private final MenuView view;

    public CategoryClickHandler(MenuView view) {
        this.view = view;
    }

    @Override
    public void onAddClick(MenuCategory category, MenuItem item, int position) {
        if (item.isMustBeCustomized()) {
            view.onMenuItemSelected(category, item);
            return;
        }
        view.addToCart(item, category, item.getPrice(AppPreferences.getStoreId()), position);
        view.logAddToCartEvent();
        view.updateCart();
    }
}
