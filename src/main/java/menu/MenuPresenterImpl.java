/*
 * Drives the menu screens from the menu API: the menu list, the customisable item screen and the
 * home page's sections. Each request goes through a Step callback, and its answer is handed to the
 * main thread before the lists or the view change. Whichever load runs last sets menuId, which
 * search needs, and loading keeps a second full-menu load from starting while one runs. The item
 * screen's pricing reads the selection flags that selectModifier, onSizeSelected and
 * onComboItemSelected write on menuItem's model objects.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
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
    /**
     * Replaced as a whole when a load completes. It starts empty, so loadMenu treats an empty list
     * as nothing loaded yet.
     */
    public ArrayList<MenuCategory> menuCategories = new ArrayList<>();
    /**
     * The item screen's category and item; showMenuItem sets both, and addMenuItemToCart passes
     * this category along with the item.
     */
    public MenuCategory menuCategory;
    public MenuItem menuItem;
    /**
     * Set by whichever of loadCategories, fetchMenuItemWithIncludes and loadTopItems ran last;
     * while it is null, searchMenuItems sends no request.
     */
    public String menuId;
    /**
     * The latest query; an answer for any other query is dropped.
     */
    private String searchQuery = "";
    /**
     * True from the start of a full-menu load until its categories are shown or its first failure
     * is reported.
     */
    private boolean loading;
    /**
     * Answers are applied through this handler, so the lists, menuItem and the view change on the
     * main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public MenuPresenterImpl(MenuView view) {
        this.view = view;
        // The view is given this presenter as soon as the presenter is built.
        view.setPresenter(this);
    }

    @Override
    public ArrayList<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    @Override
    public MenuCategory getMenuCategoryAtPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the loaded categories, for
        // example any position before the first load finishes.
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

    /** Sets up the view: its views, fonts, then translated texts. */
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /** The resources of a JSON:API document's "data" list, read into the model class. */
    public static <T> ArrayList<T> parseList(Object response, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        // A response that is not a JSONObject, or that has no "data" array, gives an empty list
        // rather than an error.
        JSONArray data = response instanceof JSONObject ? ((JSONObject) response).optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            list.add(JsonMapper.getGson().fromJson(data.optJSONObject(i).toString(), type));
        }
        return list;
    }

    /**
     * Builds the failure text in this order: the first JSON:API error's detail, then a throwable's
     * message ("null" when it has none), then the error's string form. For example,
     * {"errors":[{"detail":"Store closed"}]} gives Store closed.
     */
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
        /**
         * Captured when the callback is created, so it is true for each request issued while a
         * full-menu load runs. This includes every items page, whose Steps are built inside
         * earlier answers.
         */
        private final boolean partOfLoad = loading;

        @Override
        public void onError(Object error) {
            // Runs on the main thread. A step of a load that has already ended or already reported
            // stays silent, so when several categories fail only the first error shows. A step
            // created outside any load always reports, and it also sets loading to false.
            main.post(() -> {
                if (partOfLoad && !loading) {
                    return;
                }
                loading = false;
                view.showError(errorText(error));
            });
        }
    }

    @Override
    public void loadMenu(boolean fromDeepLink, boolean silent, boolean isMenuDeepLink, boolean forceReload, boolean showLoading) {
        // An already loaded menu is shown again without a request, unless forceReload is set.
        if (!menuCategories.isEmpty() && !forceReload) {
            view.setMenuCategories(menuCategories, true);
            return;
        }
        // A load that is already running is not started twice; its result reaches the view when it
        // ends.
        if (loading) {
            return;
        }
        // Set before any Step is built, so each step of this load records partOfLoad as true.
        loading = true;
        Store store = AppPreferences.getInstance().getStore();
        // Uses the selected store's menu when it has one; otherwise the menu comes from the first
        // store on the first locations page.
        if (store != null && store.getAttributes().getMenuId() != null) {
            loadCategories(store.getAttributes().getMenuId());
            return;
        }
        ApiClient.createStoreApi().fetchLocationsPage("1", new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<Store> stores = parseList(response, Store.class);
                // With no stores, the load ends and the view gets an empty menu.
                if (stores.isEmpty()) {
                    main.post(() -> {
                        loading = false;
                        view.setMenuCategories(new ArrayList<>(), true);
                    });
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
                // A one-element array lets the lambdas count down. done always runs on the main
                // thread, because loadItems posts it, so the decrements never race. With 3
                // categories the count goes 3, 2, 1, 0, and only the last category to finish keeps
                // and shows the menu, in whatever order they end.
                int[] pending = {categories.size()};
                // No categories means no done callbacks, so the empty menu is shown here directly.
                if (categories.isEmpty()) {
                    showCategories(categories);
                }
                for (MenuCategory category : categories) {
                    // The first pages of all categories are requested at once. A category whose
                    // page fails never calls done, so the count stays above zero and the menu is
                    // not shown; that category's Step reports the failure.
                    loadItems(menuId, category, 1, () -> {
                        if (--pending[0] == 0) {
                            keepMenu(menuId, categories);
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
                // Paging comes from meta.pagination. For example, total-pages 3 fetches pages 1, 2
                // and 3 in turn, appending each page's items before asking for the next. With no
                // pagination block, or no total-pages, the category is one page.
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

    /** The device keeps the loaded menu (AppDatabase), against which the order type screen checks the cart. */
    private static void keepMenu(String menuId, ArrayList<MenuCategory> categories) {
        ArrayList<MenuCategoryEntity> categoryEntities = new ArrayList<>();
        ArrayList<MenuItemEntity> itemEntities = new ArrayList<>();
        Gson gson = new Gson();
        for (MenuCategory category : categories) {
            MenuCategoryEntity categoryEntity = new MenuCategoryEntity();
            categoryEntity.setMenuId(menuId);
            categoryEntity.setId(category.getId());
            // Each row stores the whole model as Gson JSON, keyed by menu id and resource id; item
            // rows also record their category.
            categoryEntity.setData(gson.toJson(category));
            categoryEntities.add(categoryEntity);
            for (MenuItem item : category.getMenuItems()) {
                MenuItemEntity itemEntity = new MenuItemEntity();
                itemEntity.setMenuId(menuId);
                itemEntity.setId(item.getId());
                itemEntity.setMenuCategoryId(category.getId());
                itemEntity.setData(gson.toJson(item));
                itemEntities.add(itemEntity);
            }
        }
        // Categories are written before items, on the calling thread; in loadCategories that is
        // the main thread.
        AppDatabase.getInstance().menuCategoryDao().insertAll(categoryEntities);
        AppDatabase.getInstance().menuItemDao().insertAll(itemEntities);
    }

    private void showCategories(ArrayList<MenuCategory> categories) {
        main.post(() -> {
            // Ends the load, so loadMenu can run again and later step failures of this load stay
            // silent.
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
        // Matches by id across the loaded categories and selects the first match with its
        // position; an unknown id does nothing.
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
                // Only an item the selected store offers opens. When the id appears in several
                // categories, the first category holding it becomes menuCategory.
                if (item.getId().equals(menuItemId) && isOffered(item, AppPreferences.getInstance().getStore())) {
                    menuCategory = category;
                    menuItem = item;
                    view.openMenuItemDetails(item);
                    return;
                }
            }
        }
    }

    /** The menu's rule (MenuCategoryAdapter): an enabled item, not excluded at the selected store. */
    private static boolean isOffered(MenuItem item, Store store) {
        // Requires enabled == 1; with no store selected, exclusions are not checked. For example,
        // an item excluded at store 12 is hidden only while store 12 is selected.
        return item.getEnabled() == 1 && (store == null || !item.getExcludedLocations().contains(store.getId()));
    }

    /** Reloads the current item from the API (with its allergens), then opens it when asked. */
    @Override
    public void fetchMenuItem(final boolean openDetails) {
        if (menuItem == null) {
            return;
        }
        // The current item's id goes to the allergens request, and the first resource of the
        // answer replaces menuItem.
        ApiClient.getSharedInstance().fetchAllergens(menuItem.getId(), new Step() {
            @Override
            public void onSuccess(Object response) {
                List<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    // The progress indicator is hidden on any successful answer; an answer with no
                    // resources keeps the current item.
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
        // Stored before the menuId check, so a query typed before any menu is known still makes
        // earlier answers stale.
        searchQuery = query;
        if (menuId == null) {
            return;
        }
        ApiClient.getSharedInstance().fetchMenuItemsByName(menuId, query, new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    // Typing "pi" and then "piz" sends two requests. If the "pi" answer arrives
                    // last, it no longer matches searchQuery and is dropped.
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
        // Failures are ignored, so the kept store and the view stay as they were.
        ApiClient.createStoreApi().fetchStoreById(store.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = ((JSONObject) response).optJSONObject("data");
                if (data != null) {
                    Store fresh = Store.parseStore(data);
                    // The fresh store is kept on the callback's thread; only the view update is
                    // posted to the main thread.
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
        // Only a kept delivery address is shown, by its first line; without one the view is left
        // unchanged.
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
        // Collects the ids of every item in every loaded category. A favourite is kept only if its
        // item id is among them, so before the menu loads the result is empty.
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
        // Needs a signed-in customer. The page goes as a string, and ListPageCallback receives
        // this presenter, the page and reload along with the answer.
        ApiClient.createProductApi().fetchByIdAndType(storage.CustomerSession.getInstance().getCustomer().getId(), String.valueOf(page),
                new app.account.callbacks.ListPageCallback(this, page, reload));
    }

    // ---- the item screen

    /** Loads the item with its sizes, modifier groups and ingredients (one request with its includes), then shows it. */
    public void loadMenuItem(final String itemId) {
        // Picks the menu as loadMenu does: the selected store's menu, else the first listed
        // store's. With no stores at all, nothing is shown.
        Store store = AppPreferences.getInstance().getStore();
        if (store != null && store.getAttributes().getMenuId() != null) {
            fetchMenuItemWithIncludes(store.getAttributes().getMenuId(), itemId);
            return;
        }
        ApiClient.createStoreApi().fetchLocationsPage("1", new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<Store> stores = parseList(response, Store.class);
                if (!stores.isEmpty()) {
                    fetchMenuItemWithIncludes(stores.get(0).getAttributes().getMenuId(), itemId);
                }
            }
        });
    }

    private void fetchMenuItemWithIncludes(String menuId, String itemId) {
        this.menuId = menuId;
        ApiClient.getSharedInstance().fetchMenuItemWithIncludes(menuId, itemId, new Step() {
            @Override
            public void onSuccess(Object response) {
                MenuItem item = parseMenuItem((JSONObject) response);
                main.post(() -> {
                    // An answer with no item resource shows the translated not-available message
                    // instead of an item.
                    if (item == null) {
                        view.showError(AppPreferences.getInstance().getTranslation("item_not_available", "This item is not available"));
                        return;
                    }
                    // The first size starts selected with quantity 1, so the first total already
                    // includes a size price; an item without sizes skips this step.
                    if (!item.getSizes().getModifierItems().isEmpty()) {
                        item.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                        item.getSizes().getModifierItems().get(0).getAttributes().setQuantity(1);
                    }
                    // menuItem is set before the view and the total are updated, because
                    // getItemPrice reads it.
                    menuItem = item;
                    view.showMenuItem(item);
                    view.setTotal(getItemPrice());
                });
            }
        });
    }

    /** The document's first item, with the modifier groups (the "sizes" group as its sizes), modifiers and ingredients its relationships name from "included". */
    public static MenuItem parseMenuItem(JSONObject document) {
        JSONArray data = document.optJSONArray("data");
        JSONObject resource = data == null ? null : data.optJSONObject(0);
        if (resource == null) {
            return null;
        }
        // Indexes included resources by "type/id", so a modifier with id 42 is found under
        // modifiers/42. A later duplicate key replaces the earlier one.
        HashMap<String, JSONObject> included = new HashMap<>();
        JSONArray list = document.optJSONArray("included");
        for (int i = 0; list != null && i < list.length(); i++) {
            included.put(list.optJSONObject(i).optString("type") + "/" + list.optJSONObject(i).optString("id"), list.optJSONObject(i));
        }
        MenuItem item = JsonMapper.getGson().fromJson(resource.toString(), MenuItem.class);
        // Groups are read in relationship order, and each is filled with its modifiers from its
        // own relationships. A group whose attributes kind is "sizes" adds its modifiers to the
        // item's sizes instead of joining the modifier groups.
        for (JSONObject g : related(resource, "modifierGroups", "modifier-groups", included)) {
            ModifierGroup group = JsonMapper.getGson().fromJson(g.toString(), ModifierGroup.class);
            for (JSONObject m : related(g, "modifiers", "modifiers", included)) {
                group.getModifierItems().add(JsonMapper.getGson().fromJson(m.toString(), ModifierItem.class));
            }
            if ("sizes".equals(g.optJSONObject("attributes").optString("kind"))) {
                item.getSizes().getModifierItems().addAll(group.getModifierItems());
            } else {
                item.getModifierGroups().add(group);
            }
        }
        for (JSONObject ingredient : related(resource, "ingredients", "ingredients", included)) {
            item.getIngredients().add(JsonMapper.getGson().fromJson(ingredient.toString(), Ingredient.class));
        }
        return item;
    }

    private static ArrayList<JSONObject> related(JSONObject resource, String name, String type, HashMap<String, JSONObject> included) {
        ArrayList<JSONObject> out = new ArrayList<>();
        JSONObject relationships = resource.optJSONObject("relationships");
        JSONObject relationship = relationships == null ? null : relationships.optJSONObject(name);
        JSONArray refs = relationship == null ? null : relationship.optJSONArray("data");
        // References with no matching included resource are skipped, so the result keeps
        // relationship order but may be shorter.
        for (int i = 0; refs != null && i < refs.length(); i++) {
            JSONObject found = included.get(type + "/" + refs.optJSONObject(i).optString("id"));
            if (found != null) {
                out.add(found);
            }
        }
        return out;
    }

    private static int units(ModifierItem item) {
        // An unselected modifier counts 0 units; a selected one counts its quantity, but at least
        // 1. A selected modifier with quantity 0 counts 1, and one with quantity 3 counts 3.
        return item.getAttributes().isSelected() ? Math.max(1, item.getAttributes().getQuantity()) : 0;
    }

    private static boolean isHidden(ModifierGroup group) {
        VisibilityConfig config = group.getAttributes().getVisibilityConfig();
        // A group is hidden when its visibility config starts as "hidden", in any letter case; a
        // missing config or initial value means it is shown.
        return config != null && config.getInitialValue() != null && config.getInitialValue().equalsIgnoreCase("hidden");
    }

    /** The units chosen in the group (a modifier taken twice counts twice). */
    public int getSelectedCount(ModifierGroup group) {
        int count = 0;
        for (ModifierItem item : group.getModifierItems()) {
            count += units(item);
        }
        return count;
    }

    public int getSelectedSizeIndex() {
        ArrayList<ModifierItem> sizes = menuItem.getSizes().getModifierItems();
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).getAttributes().isSelected()) {
                return i;
            }
        }
        // With no size selected, or no sizes at all, the index is 0.
        return 0;
    }

    /** Makes the size with this id the only one selected. */
    public void onSizeSelected(String sizeId) {
        for (ModifierItem size : menuItem.getSizes().getModifierItems()) {
            // An id that matches no size leaves every size unselected with quantity 0.
            size.getAttributes().setSelected(size.getId().equals(sizeId));
            size.getAttributes().setQuantity(size.getId().equals(sizeId) ? 1 : 0);
        }
        view.setTotal(getItemPrice());
    }

    /** Sets how many of the modifier the item takes (0 removes it); a one-choice group swaps its choice, others stay within their maximum. */
    public void selectModifier(ModifierGroup group, ModifierItem item, int quantity) {
        int maximum = group.getAttributes().getMaximum();
        // In a one-choice group, the tapped modifier takes at most one unit and every other
        // modifier is cleared; quantity 0 clears the whole group.
        if (maximum == 1) {
            for (ModifierItem other : group.getModifierItems()) {
                other.getAttributes().setSelected(other == item && quantity > 0);
                other.getAttributes().setQuantity(other == item ? Math.min(quantity, 1) : 0);
            }
        } else {
            // The new count is the group's current count, less this modifier's current units, plus
            // the new quantity. Take maximum 3 and a group at 2 units, 1 of them this modifier's:
            // asking for 3 gives 2 - 1 + 3 = 4, so nothing changes and the total is not refreshed.
            // A maximum of 0 or less sets no limit.
            if (maximum > 0 && getSelectedCount(group) - units(item) + quantity > maximum) {
                return;
            }
            item.getAttributes().setSelected(quantity > 0);
            item.getAttributes().setQuantity(quantity);
        }
        view.setTotal(getItemPrice());
    }

    /** A combo component takes one of its items. */
    public void onComboItemSelected(java.util.List<ComponentModifierItem> items, ComponentModifierItem item) {
        for (ComponentModifierItem other : items) {
            // Uses reference comparison, so exactly the tapped item ends up selected in that
            // component's list.
            other.selected = other == item;
        }
        view.setTotal(getItemPrice());
    }

    public void onIngredientChecked(boolean checked, Ingredient ingredient) {
        ingredient.getAttributes().setSelected(checked);
    }

    /** One item's price: the store's price of the item, its size, the chosen modifiers past each group's free ones, and the chosen combo items. */
    public double getItemPrice() {
        // Take a base of 5.00, a selected size at 1.00, and a group with 2 free modifiers holding
        // A (1 unit at 0.50) and then B (2 units at 0.75). A uses one free unit, and B uses the
        // other free unit plus one paid, so the price is 5.00 + 1.00 + 0.75 = 6.75.
        double price = menuItem.getPrice(AppPreferences.getStoreId());
        for (ModifierItem size : menuItem.getSizes().getModifierItems()) {
            price += units(size) * size.getAttributes().getPrice();
        }
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            // Hidden groups add nothing, whatever is selected in them.
            if (isHidden(group)) {
                continue;
            }
            // Free units are used up in the group's list order, so earlier modifiers become free
            // first.
            int free = group.getAttributes().getFreeModifiersCount();
            for (ModifierItem item : group.getModifierItems()) {
                int paid = Math.max(0, units(item) - free);
                free = Math.max(0, free - units(item));
                price += paid * item.getAttributes().getPrice();
            }
        }
        // Combo items are priced from the combo entry at the selected size's index; if there is no
        // entry at that index, no combo price is added.
        if (menuItem.isCombo && getSelectedSizeIndex() < menuItem.combo.size()) {
            for (MenuItemComponents component : menuItem.combo.get(getSelectedSizeIndex()).components) {
                for (ComponentModifierItem item : component.items) {
                    price += item.selected ? item.price : 0;
                }
            }
        }
        return price;
    }

    /** Adds the customised item to the cart quantity times, once every shown group has its minimum. */
    public void addMenuItemToCart(int quantity) {
        // Every shown group must reach its minimum before anything is added. The message names the
        // first group that falls short: with the default text, a minimum of 2 in a group named
        // Sauces reads (Select at least 2) Sauces.
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            if (!isHidden(group) && getSelectedCount(group) < group.getAttributes().getMinimum()) {
                view.showError(AppPreferences.getInstance().getTranslation("select_atleast", "(Select at least (x))")
                        .replace("(x)", String.valueOf(group.getAttributes().getMinimum())) + " " + group.getAttributes().getName());
                return;
            }
        }
        // The price is computed once, and each of the quantity copies goes in at that price with
        // position -1. A quantity of 0 adds nothing, but the event is still logged and the cart is
        // still reported as updated.
        double price = getItemPrice();
        for (int i = 0; i < quantity; i++) {
            view.addToCart(menuItem, menuCategory, price, -1);
        }
        view.logAddToCartEvent();
        view.onCartUpdated();
    }

    // ---- the home page

    /** The home page's sections: digital coupons, favourites, popular items and recently ordered items. */
    public final ArrayList coupons = new ArrayList<>();
    public final ArrayList favorites = new ArrayList<>();
    public final ArrayList popularItems = new ArrayList<>();
    public final ArrayList recentItems = new ArrayList<>();
    /** The same sections less what the selected store does not offer or has out of stock. */
    public final ArrayList locationFavorites = new ArrayList<>();
    public final ArrayList locationPopularItems = new ArrayList<>();
    public final ArrayList locationRecentItems = new ArrayList<>();
    /** The items the sections show, by id. */
    private final HashMap<String, MenuItem> homeItems = new HashMap<>();
    public MenuItem currentMenuItem;
    public String selectedLocationId;
    /**
     * True when a store was selected the last time the home page loaded.
     */
    public boolean branchPreselected;

    public ArrayList getAvailableFavorites() {
        return locationFavorites;
    }

    public ArrayList getAvailablePopularItems() {
        return locationPopularItems;
    }

    public ArrayList getAvailableRecentItems() {
        return locationRecentItems;
    }

    /**
     * The unfiltered popular items; storePopularNowItems returns the store-filtered ones.
     */
    public ArrayList getPopularNowItems() {
        return popularItems;
    }

    public ArrayList storePopularNowItems() {
        return locationPopularItems;
    }

    /** The JSON of a shown item; null for an item the sections do not hold. */
    public String getMenuItemJson(com.ixravel.database.AppDatabase database, String itemId) {
        // Only items kept by showSection are found here. Entries are replaced by id but never
        // removed, so an item from an earlier load stays findable.
        MenuItem item = homeItems.get(itemId);
        return item == null ? null : JsonMapper.getGson().toJson(item);
    }

    /** Loads the home page's sections (the menu's categories with its popular items); favourites and recent items only for a signed-in customer. */
    public void loadHomePage() {
        Store store = AppPreferences.getInstance().getStore();
        branchPreselected = store != null;
        // Coupons, the menu sections and the customer sections are requested separately. Each
        // section updates the view when its own answer arrives, in any order.
        ApiClient.createVoucherApi().fetchWithDefaultHeaders(new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<com.ixravel.solosdk.api.models.objects.Campaign> list = parseList(response, com.ixravel.solosdk.api.models.objects.Campaign.class);
                main.post(() -> {
                    coupons.clear();
                    coupons.addAll(list);
                    view.showLatestOffers(coupons);
                });
            }
        });
        if (store != null && store.getAttributes().getMenuId() != null) {
            loadTopItems(store.getAttributes().getMenuId());
        } else {
            ApiClient.createStoreApi().fetchLocationsPage("1", new Step() {
                @Override
                public void onSuccess(Object response) {
                    ArrayList<Store> stores = parseList(response, Store.class);
                    if (!stores.isEmpty()) {
                        loadTopItems(stores.get(0).getAttributes().getMenuId());
                    }
                }
            });
        }
        com.ixravel.solosdk.api.models.objects.Customer customer = storage.CustomerSession.getInstance().getCustomer();
        if (customer == null) {
            // Signed out: the last customer's sections go.
            favorites.clear();
            locationFavorites.clear();
            recentItems.clear();
            locationRecentItems.clear();
            // The emptied recent list is shown, so nothing of the previous customer's recent items
            // remains on screen.
            view.showMenuItems(recentItems);
            return;
        }
        // Recent items go through the same showMenuItems call that the popular items use.
        new ApiClient(13).fetchRecentlyOrderedItems(new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    showSection(items, recentItems, locationRecentItems);
                    view.showMenuItems(recentItems);
                });
            }
        });
        // Only the first page of favourites is read here, unlike the paging in loadPage.
        ApiClient.createProductApi().fetchByIdAndType(customer.getId(), "1", new Step() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                ArrayList<com.ixravel.solosdk.api.models.objects.Favorite> list = new ArrayList<>();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; data != null && i < data.length(); i++) {
                    com.ixravel.solosdk.api.models.objects.Favorite favorite = com.ixravel.solosdk.api.models.objects.Favorite.parseFavorites(data.optJSONObject(i));
                    list.add(favorite);
                    // Item ids are joined by commas, for example 12,15,40, so one items request
                    // covers them all.
                    ids.append(ids.length() == 0 ? "" : ",").append(favorite.getAttributes().getItemId());
                }
                // With no favourites, both lists are cleared and the view gets an empty list; the
                // items request is skipped.
                if (list.isEmpty()) {
                    main.post(() -> {
                        favorites.clear();
                        locationFavorites.clear();
                        view.showFavorites(new ArrayList<>(), true);
                    });
                    return;
                }
                ApiClient.getSharedInstance().fetchAllergens(ids.toString(), new Step() {
                    @Override
                    public void onSuccess(Object response) {
                        ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                        main.post(() -> {
                            favorites.clear();
                            locationFavorites.clear();
                            ArrayList<MenuItem> shown = new ArrayList<>();
                            // Fills homeItems and the shown items. The store-filtered list is
                            // built below from the favourites instead, so a throwaway list takes
                            // showSection's filtered output.
                            showSection(items, shown, new ArrayList());
                            for (com.ixravel.solosdk.api.models.objects.Favorite favorite : list) {
                                // A favourite whose item did not come back is dropped from both
                                // lists. The store check uses the store read when loadHomePage
                                // began.
                                MenuItem item = homeItems.get(favorite.getAttributes().getItemId());
                                if (item != null) {
                                    favorites.add(favorite);
                                    if (isOffered(item, store) && (store == null || !item.getOutOfStockLocations().contains(store.getId()))) {
                                        locationFavorites.add(favorite);
                                    }
                                }
                            }
                            // The view gets the favourites' menu items, not the Favorite objects.
                            view.showFavorites(shown, true);
                        });
                    }
                });
            }
        });
    }

    /**
     * The categories and the top items are requested at the same time, and each is shown as it
     * arrives.
     */
    private void loadTopItems(String menuId) {
        this.menuId = menuId;
        ApiClient.getSharedInstance().fetchMenuCategories(menuId, new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuCategory> categories = parseList(response, MenuCategory.class);
                main.post(() -> view.showMenuCategories(categories));
            }
        });
        ApiClient.getSharedInstance().fetchTopMenuItems(menuId, new Step() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<MenuItem> items = parseList(response, MenuItem.class);
                main.post(() -> {
                    showSection(items, popularItems, locationPopularItems);
                    view.showMenuItems(popularItems);
                });
            }
        });
    }

    /** Keeps a section's items, and apart those the selected store offers and has in stock. */
    private void showSection(List<MenuItem> items, ArrayList all, ArrayList available) {
        // The store is read at call time; with none selected, only the enabled check filters
        // items.
        Store store = AppPreferences.getInstance().getStore();
        // Both lists are emptied first, so a section always reflects only its latest answer.
        all.clear();
        available.clear();
        for (MenuItem item : items) {
            // Every item goes into homeItems, so getMenuItemJson can find it later.
            homeItems.put(item.getId(), item);
            all.add(item);
            if (isOffered(item, store) && (store == null || !item.getOutOfStockLocations().contains(store.getId()))) {
                available.add(item);
            }
        }
    }
}
