/*
 * Fills one home-screen RecyclerView from the lists held by a MenuPresenterImpl, which the
 * MenuPresenter passed in must be. The section fixed at construction decides three things: the
 * list that getItemCount counts, the layout and holder that onCreateViewHolder builds, and the
 * path that onBindViewHolder takes. For favorites, popular and recent rows, binding looks up the
 * item's stored JSON in AppDatabase and parses it into presenter.currentMenuItem. It then passes
 * the entry, its out-of-stock locations and two prices to the holder. Whether a store id is stored
 * in AppPreferences decides which lists and prices are used.
 */
package menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorenzo.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import json.JsonMapper;

import menu.MenuPresenter;
import menu.MenuPresenterImpl;

import preferences.AppPreferences;

/**
 * Adapter for one home menu section: coupons (0), favorites (1), popular items (2) or recent items (any other value).
 */

public final class HomeMenuAdapter extends RecyclerView.Adapter {

    public final MenuPresenter data;
    public final Context context;
    /**
     * Fixed for the adapter's life; showing another section needs a new adapter.
     */
    public final int section;

    /**
     * The activity is kept as the context for the favorite, popular and recent holders; coupon
     * holders get only the presenter.
     */
    public HomeMenuAdapter(FragmentActivity activity, MenuPresenter data, int i) {
        this.section = i;
        this.context = activity;
        this.data = data;
    }

    /**
     * The entry a row of a section shows: the location's list when a location is stored and that
     * list has the row (a one-entry list maps position 1 to entry 0; with size 3, position 2 reads
     * entry 2), else the section's general list.
     */
    private static Object entryAt(ArrayList locationList, ArrayList list, int position, boolean locationStored) {
        if (locationStored && locationList.size() == 1 && position == 1) {
            return locationList.get(0);
        }
        return locationStored && locationList.size() > position ? locationList.get(position) : list.get(position);
    }

    @Override
    public final int getItemCount() {
        int kind = this.section;
        MenuPresenterImpl presenter = (MenuPresenterImpl) this.data;
        if (kind == 0) {
            return presenter.coupons.size();
        } else if (kind == 1) {
            // With a stored store id the count comes from getAvailableFavorites(), otherwise from
            // all favorites; popular and recent items switch the same way, while coupons always
            // count the full list, so 4 coupons give 4 rows.
            return (AppPreferences.getStoreId() != null ? presenter.getAvailableFavorites() : presenter.favorites).size();
        } else if (kind == 2) {
            return (AppPreferences.getStoreId() != null ? presenter.getAvailablePopularItems() : presenter.popularItems).size();
        } else {
            return (AppPreferences.getStoreId() != null ? presenter.getAvailableRecentItems() : presenter.recentItems).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int kind = this.section;
        if (kind == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_digital_coupon_home, viewGroup, false);
            // Coupon rows get their own layout; the other three sections share
            // item_menu_item_new_home and differ only in holder type.
            return new MenuCouponViewHolder(inflate, this.data);
        } else if (kind == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new_home, viewGroup, false);
            return new MenuFavoriteViewHolder(this.context, inflate2, this.data);
        } else if (kind != 2) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new_home, viewGroup, false);
            return new MenuRecentViewHolder(this.context, inflate4, this.data);
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new_home, viewGroup, false);
            return new MenuPopularViewHolder(this.context, inflate3, this.data);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder container, int position) {
        int kind = this.section;
        if (kind == 0) {
            ((MenuCouponViewHolder) container).bind((Campaign) ((MenuPresenterImpl) this.data).coupons.get(position));
        } else if (kind == 1) {
            MenuFavoriteViewHolder favoriteVH = (MenuFavoriteViewHolder) container;
            MenuPresenterImpl presenter = (MenuPresenterImpl) this.data;

            ArrayList placements = new ArrayList<>();
            AppDatabase database = AppDatabase.getInstance();
            String storedLocation = AppPreferences.getStoreId();
            ArrayList favorites = presenter.favorites;
            ArrayList locationFavorites = presenter.locationFavorites;
            // Without a stored store id this is simply favorites.get(position).
            Favorite selectedFavorite = (Favorite) entryAt(locationFavorites, favorites, position, storedLocation != null);
            String itemId = selectedFavorite.getAttributes().getItemId();

            // The item's full JSON comes from the database by id; when none is found, the method
            // returns before bind and the holder keeps whatever it showed before.
            String menuItemAttributeObject = presenter.getMenuItemJson(database, itemId);

            if (menuItemAttributeObject == null || menuItemAttributeObject.isEmpty()) return;

            try {
                // currentMenuItem is presenter state that every bind overwrites, so after
                // scrolling it holds whichever row was bound last.
                presenter.currentMenuItem = new Gson().fromJson(menuItemAttributeObject, MenuItem.class);
                // placements starts empty on each bind and receives only this item's out-of-stock
                // locations.
                placements.addAll(presenter.currentMenuItem.getOutOfStockLocations());
                Favorite favorite;
                double selectedPrice;
                double itemPrice;

                // Both branches bind the entry that supplied the item id. They differ in price:
                // getPrice(null) without a store, and otherwise getPrice with the store's id,
                // which is also written to presenter.selectedLocationId.
                if (AppPreferences.getStoreId() == null) {
                    favorite = (Favorite) favorites.get(position);
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(null);
                } else {
                    presenter.selectedLocationId = AppPreferences.getInstance().getStore().getId();
                    favorite = selectedFavorite;
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(presenter.selectedLocationId);
                }
                favoriteVH.bind(
                        favorite,
                        placements,
                        itemPrice,
                        selectedPrice);

            } catch (Exception exception) {
                // A parse or lookup failure is printed and this holder is not updated, so one bad
                // item does not stop the list.
                exception.printStackTrace();
            }
        } else if (kind == 2) {
            MenuPopularViewHolder popularVH = (MenuPopularViewHolder) container;
            MenuPresenterImpl presenter = (MenuPresenterImpl) this.data;

            ArrayList placements = new ArrayList<>();
            AppDatabase database = AppDatabase.getInstance();
            String storedLocation = AppPreferences.getStoreId();
            ArrayList locationPopularItems = presenter.locationPopularItems;
            // Same flow as favorites, but the entries are MenuItems read by getId() and are parsed
            // with JsonMapper's Gson.
            MenuItem selectedItem = (MenuItem) entryAt(locationPopularItems, presenter.popularItems, position, storedLocation != null);
            String itemId = selectedItem.getId();

            String menuItemAttributeObject = presenter.getMenuItemJson(database, itemId);

            // Stops before bind when the database has no JSON for this id.
            if (menuItemAttributeObject == null || menuItemAttributeObject.isEmpty()) return;

            try {
                presenter.currentMenuItem = JsonMapper.getGson().fromJson(menuItemAttributeObject, MenuItem.class);
                placements.addAll(presenter.currentMenuItem.getOutOfStockLocations());
                MenuItem item;
                double selectedPrice;
                double itemPrice;

                if (AppPreferences.getStoreId() == null) {
                    item = (MenuItem) presenter.popularItems.get(position);
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(null);
                } else {
                    // Each bind with a store chosen rewrites the shared selectedLocationId.
                    presenter.selectedLocationId = AppPreferences.getInstance().getStore().getId();
                    item = selectedItem;
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(presenter.selectedLocationId);
                }
                popularVH.bind(
                        item,
                        placements,
                        itemPrice,
                        selectedPrice);

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {

            MenuRecentViewHolder recentVH = (MenuRecentViewHolder) container;
            MenuPresenterImpl presenter = (MenuPresenterImpl) this.data;

            ArrayList placements = new ArrayList<>();
            AppDatabase database = AppDatabase.getInstance();
            String storedLocation = AppPreferences.getStoreId();
            ArrayList locationRecentItems = presenter.locationRecentItems;
            // Recent items follow the popular-items path, using the recent lists.
            MenuItem selectedItem = (MenuItem) entryAt(locationRecentItems, presenter.recentItems, position, storedLocation != null);
            String itemId = selectedItem.getId();

            String menuItemAttributeObject = presenter.getMenuItemJson(database, itemId);

            if (menuItemAttributeObject == null || menuItemAttributeObject.isEmpty()) return;

            try {
                // Overwrites the shared currentMenuItem, as the other sections do.
                presenter.currentMenuItem = JsonMapper.getGson().fromJson(menuItemAttributeObject, MenuItem.class);
                placements.addAll(presenter.currentMenuItem.getOutOfStockLocations());
                MenuItem item;
                double selectedPrice;
                double itemPrice;

                if (AppPreferences.getStoreId() == null) {
                    item = (MenuItem) presenter.recentItems.get(position);
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(null);
                } else {
                    presenter.selectedLocationId = AppPreferences.getInstance().getStore().getId();
                    item = selectedItem;
                    itemPrice = presenter.currentMenuItem.getListPrice();
                    selectedPrice = presenter.currentMenuItem.getPrice(presenter.selectedLocationId);
                }
                recentVH.bind(
                        item,
                        placements,
                        itemPrice,
                        selectedPrice);

            } catch (Exception exception) {
                // Failures are printed and this holder is left as it was.
                exception.printStackTrace();
            }
        }
    }
}
