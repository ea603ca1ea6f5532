package menu;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.ResponseCallback;
import app.api.ApiClient;
import cart.CartHelper;
import json.JsonMapper;
import preferences.AppPreferences;

/**
 * Loads the menu of the selected store (or of the first store when none is selected): its
 * categories, then each category's items, from the menu API (JSON:API documents).
 */
public class MenuPresenterImpl implements MenuPresenter {
    public final MenuView view;
    public ArrayList<MenuCategory> menuCategories = new ArrayList<>();
    public MenuCategory menuCategory;
    public MenuItem menuItem;
    public String menuId;
    private String searchQuery = "";
    private boolean loading;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MenuPresenterImpl(MenuView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public ArrayList<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    @Override
    public MenuCategory getMenuCategoryAtPosition(int position) {
        return menuCategories.get(position);
    }

    @Override
    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /** The resources of a JSON:API document's "data" list, read into the model class. */
    public static <T> ArrayList<T> parseList(Object response, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        JSONArray data = response instanceof JSONObject ? ((JSONObject) response).optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            list.add(JsonMapper.getGson().fromJson(data.optJSONObject(i).toString(), type));
        }
        return list;
    }

    private static String errorText(Object error) {
        if (error instanceof JSONObject) {
            JSONArray errors = ((JSONObject) error).optJSONArray("errors");
            if (errors != null && errors.length() > 0) {
                return errors.optJSONObject(0).optString("detail");
            }
        }
        return error instanceof Throwable ? String.valueOf(((Throwable) error).getMessage()) : String.valueOf(error);
    }

    /** Reports the failure to the view, once per load. */
    private abstract class Step implements ResponseCallback {
        @Override
        public void onError(Object error) {
            loading = false;
            view.showError(errorText(error));
        }
    }

    @Override
    public void loadMenu(boolean fromDeepLink, boolean silent, boolean isMenuDeepLink, boolean forceReload, boolean showLoading) {
        if (!menuCategories.isEmpty() && !forceReload) {
            view.setMenuCategories(menuCategories, true);
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        Store store = AppPreferences.getInstance().getStore();
        if (store != null && store.getAttributes().getMenuId() != null) {
            loadCategories(store.getAttributes().getMenuId());
            return;
        }
        ApiClient.createStoreApi().fetchLocationsPage("1", new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<Store> stores = parseList(response, Store.class);
                if (stores.isEmpty()) {
                    loading = false;
                    view.setMenuCategories(new ArrayList<>(), true);
                } else {
                    loadCategories(stores.get(0).getAttributes().getMenuId());
                }
            }
        });
    }

    private void loadCategories(final String menuId) {
        this.menuId = menuId;
        ApiClient.getSharedInstance().fetchMenuCategories(menuId, new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuCategory> categories = parseList(response, MenuCategory.class);
                int[] pending = {categories.size()};
                if (categories.isEmpty()) {
                    showCategories(categories);
                }
                for (MenuCategory category : categories) {
                    loadItems(menuId, category, 1, () -> {
                        if (--pending[0] == 0) {
                            showCategories(categories);
                        }
                    });
                }
            }
        });
    }

    /** Adds the category's items page by page, then runs done on the main thread. */
    private void loadItems(String menuId, MenuCategory category, int page, Runnable done) {
        ApiClient.getSharedInstance().fetchCategoryItems(menuId, category.getId(), String.valueOf(page), new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                JSONObject meta = ((JSONObject) response).optJSONObject("meta");
                JSONObject pagination = meta == null ? null : meta.optJSONObject("pagination");
                main.post(() -> {
                    category.getMenuItems().addAll(items);
                    if (pagination != null && page < pagination.optInt("total-pages", 1)) {
                        loadItems(menuId, category, page + 1, done);
                    } else {
                        done.run();
                    }
                });
            }
        });
    }

    private void showCategories(ArrayList<MenuCategory> categories) {
        main.post(() -> {
            loading = false;
            menuCategories = categories;
            view.setMenuCategories(categories, true);
        });
    }

    @Override
    public void reloadMenu(boolean forceReload) {
        loadMenu(false, true, false, forceReload, false);
    }

    @Override
    public void scrollToMenuCategory(String categoryId) {
        for (int i = 0; i < menuCategories.size(); i++) {
            if (menuCategories.get(i).getId().equals(categoryId)) {
                view.onCategorySelected(i, menuCategories.get(i));
                return;
            }
        }
    }

    @Override
    public void showMenuItem(String menuItemId) {
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(menuItemId)) {
                    menuCategory = category;
                    menuItem = item;
                    view.openMenuItemDetails(item);
                    return;
                }
            }
        }
    }

    /** Reloads the current item from the API (with its allergens), then opens it when asked. */
    @Override
    public void fetchMenuItem(final boolean openDetails) {
        if (menuItem == null) {
            return;
        }
        ApiClient.getSharedInstance().fetchAllergens(menuItem.getId(), new Step() {
            @Override
            public void onSuccess(Object response) {
                List<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    view.hideProgress();
                    if (!items.isEmpty()) {
                        menuItem = items.get(0);
                        if (openDetails) {
                            view.openMenuItemDetails(menuItem);
                        }
                    }
                });
            }
        });
    }

    /** Asks for the enabled items of the menu whose name holds the query; only the latest query's answer is shown. */
    @Override
    public void searchMenuItems(final String query) {
        searchQuery = query;
        if (menuId == null) {
            return;
        }
        ApiClient.getSharedInstance().fetchMenuItemsByName(menuId, query, new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    if (query.equals(searchQuery)) {
                        view.showSearchResults(items);
                    }
                });
            }
        });
    }

    @Override
    public void refreshCart() {
        view.setTotal(CartHelper.getTotal());
        view.updateCart();
    }

    /** Refreshes the selected store from the API and keeps it. */
    @Override
    public void fetchStore() {
        Store store = AppPreferences.getInstance().getStore();
        if (store == null) {
            return;
        }
        ApiClient.createStoreApi().fetchStoreById(store.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = ((JSONObject) response).optJSONObject("data");
                if (data != null) {
                    Store fresh = Store.parseStore(data);
                    AppPreferences.getInstance().setStore(fresh);
                    main.post(() -> view.showStore(fresh));
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    @Override
    public void fetchDeliveryAddress() {
        Address address = AppPreferences.getInstance().getDeliveryAddress();
        if (address != null) {
            view.showAddress(address.getAttributes().getLine1());
        }
    }

    /** The signed-in customer's favourites (all pages), and the pages being collected. */
    public final ArrayList allItems = new ArrayList<>();
    public final ArrayList pageItems = new ArrayList<>();

    /** The favourites whose items are on the loaded menu. */
    public ArrayList filteredItems() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                ids.add(item.getId());
            }
        }
        ArrayList out = new ArrayList<>();
        for (Object favorite : allItems) {
            if (ids.contains(((com.ixravel.solosdk.api.models.objects.Favorite) favorite).getAttributes().getItemId())) {
                out.add(favorite);
            }
        }
        return out;
    }

    /** Loads a page (from 1) of the signed-in customer's favourites. */
    public void loadPage(int page, boolean reload) {
        ApiClient.createProductApi().fetchByIdAndType(storage.CustomerSession.getInstance().getCustomer().getId(), String.valueOf(page),
                new app.account.callbacks.ListPageCallback(this, page, reload));
    }
}
