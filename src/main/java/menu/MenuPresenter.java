package menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

/**
 * Loads the menu of the current store and answers the menu screen's requests.
 */
public interface MenuPresenter extends mvp.AuthPresenterContract {
    ArrayList<MenuCategory> getMenuCategories();

    MenuCategory getMenuCategoryAtPosition(int position);

    MenuCategory getMenuCategory();

    void setMenuCategory(MenuCategory menuCategory);

    MenuItem getMenuItem();

    void setMenuItem(MenuItem menuItem);

    /** Loads the store's menu: its categories, each with its items, then hands them to the view. */
    void loadMenu(boolean fromDeepLink, boolean silent, boolean isMenuDeepLink, boolean forceReload, boolean showLoading);

    void reloadMenu(boolean forceReload);

    void scrollToMenuCategory(String categoryId);

    void showMenuItem(String menuItemId);

    void fetchMenuItem(boolean openDetails);

    void searchMenuItems(String query);

    void refreshCart();

    void fetchStore();

    void fetchDeliveryAddress();
}
