/*
 * Receives paged or single API responses for two presenters, chosen by the constructor used. The
 * AccountState constructor sets mode 0, which handles an address delete. Success removes the
 * address from the split list at the stored index and from the combined list, then redisplays. The
 * MenuPresenterImpl constructor sets mode 1, which loads favorites one page per request. Each page
 * is added to pageItems and the next page is requested until the last, when pageItems replace
 * allItems and the favorites are shown.
 */
package app.account.callbacks;

import com.bumptech.glide.f_2;
import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Favorite;

import menu.MenuPresenterImpl;

import api.ResponseCallback;

import java.util.Set;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mvp.AuthPresenterContract;

import preferences.AppPreferences;

public final class ListPageCallback implements ResponseCallback {
    // 0: address deletion for an account, 1: favorites page loading for the menu
    public final int mode;
    /**
     * Cast back to AccountState or MenuPresenterImpl depending on mode.
     */
    public final AuthPresenterContract target;
    /**
     * In mode 0 this says the deleted address was labeled; in mode 1 it is passed on to
     * showFavorites and loadPage.
     */
    public final boolean reload;
    /**
     * Index within the split address list in mode 0; current page number, starting at 1, in mode
     * 1.
     */
    public final int position;

    /**
     * The (boolean, int) order here and (int, boolean) in the other constructor keep the two
     * overloads distinct.
     */
    public ListPageCallback(AccountState accountState, boolean reload, int position) {
        this.mode = 0;
        this.target = accountState;
        this.reload = reload;
        this.position = position;
    }

    @Override
    public final void onError(Object obj) {
        switch (mode) {
            case 0:
                Logger.logError(obj);
                AppPreferences appPreferences = AppPreferences.getInstance();
                ((AccountState) this.target).view.showError(
                        f_2.b0(
                                "",
                                obj,
                                appPreferences.getTranslation("deleting_address_error")));
                return;
            default:
                Logger.logError(obj);
                String authToken = AppPreferences.getAuthToken();
                MenuPresenterImpl menuPresenter = (MenuPresenterImpl) this.target;
                // Even on failure the menu is given favorites: all items with no auth token, the
                // filtered items otherwise.
                if (authToken == null) {
                    menuPresenter.view.showFavorites(menuPresenter.allItems, this.reload);
                } else {
                    menuPresenter.view.showFavorites(menuPresenter.filteredItems(), this.reload);
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0: {
                AccountState accountState = (AccountState) this.target;
                // Removal by index assumes the split list is unchanged since the dialog captured
                // it. For labeled [Home, Work] with index 1, Work is removed here, then by
                // equality from the combined list.
                Object removed = (this.reload
                        ? accountState.labeledAddresses
                        : accountState.unlabeledAddresses).remove(this.position);
                accountState.addresses.remove(removed);
                ProfileView view = accountState.view;
                view.showAddresses(accountState.addresses);
                view.showMessage(AppPreferences.getInstance()
                        .getTranslation("address_deleted", "Address successfully deleted"));
                return;
            }
            default:
                try {
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    Pagination parse = Pagination.parse(jSONObject);
                    // The first page clears previously shown items before accumulation starts.
                    if (this.position == 1) {
                        ((MenuPresenterImpl) this.target).allItems.clear();
                    }
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    Set<String> favoriteIds = AppPreferences.getInstance().getFavoriteIds();
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        Favorite parseFavorites = Favorite.parseFavorites(jSONArray.getJSONObject(i2));
                        ((MenuPresenterImpl) this.target).pageItems.add(parseFavorites);
                        favoriteIds.add(parseFavorites.getAttributes().getItemId());
                    }
                    AppPreferences.getInstance().setFavoriteIds(favoriteIds);
                    // With three total pages, pages 1 and 2 each request the next page with the
                    // same reload flag, and page 3 moves pageItems into allItems and shows them.
                    if (this.position == parse.getTotalPages()) {
                        ((MenuPresenterImpl) this.target).allItems.clear();
                        ((MenuPresenterImpl) this.target).allItems.addAll(((MenuPresenterImpl) this.target).pageItems);
                        ((MenuPresenterImpl) this.target).pageItems.clear();
                        ((MenuPresenterImpl) this.target).filteredItems();
                        if (AppPreferences.getAuthToken() == null) {
                            ((MenuPresenterImpl) this.target).view.showFavorites(((MenuPresenterImpl) this.target).allItems, this.reload);
                        } else {
                            ((MenuPresenterImpl) this.target).view.showFavorites(((MenuPresenterImpl) this.target).filteredItems(), this.reload);
                        }
                    } else {
                        ((MenuPresenterImpl) this.target).loadPage(this.position + 1, this.reload);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes through the error path, so the menu still shows what it
                    // already holds.
                    onError(e);
                }
                return;
        }
    }

    public ListPageCallback(MenuPresenterImpl menuPresenterImpl, int position, boolean reload) {
        this.mode = 1;
        this.target = menuPresenterImpl;
        this.position = position;
        this.reload = reload;
    }
}
