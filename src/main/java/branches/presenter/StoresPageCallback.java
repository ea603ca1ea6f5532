/*
 * Each instance is tied to one presenter, one page number and the load value it copied when
 * created. onSuccess parses the reply, then either starts a new store list (page 1) or appends to
 * the current one. It links included facilities to stores, and then either asks for the next page
 * or, on the last page, finishes the list. Errors go to the view as a translated message.
 */
package branches.presenter;

import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

import json.JsonMapper;

import logging.Logger;

import preferences.AppPreferences;

/**
 * Handles one page of the stores response. It requests pages one after another and shows the list
 * only after the last page. A reply to a load that a newer load from page 1 has replaced is dropped,
 * which also ends that older load's paging.
 */
public final class StoresPageCallback implements ResponseCallback {

    @Override
    public final void onError(Object error) {
        // A failed request shows an error and ends this load's paging at this page, with no retry.
        Logger.logError(error);
        this.presenter.view.showError(com.bumptech.glide.f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred"), error, null));
    }

    @Override
    public final void onSuccess(Object response) {
        // This check runs before any parsing. For example, a callback holding load 2 that replies
        // after the presenter reached 3 returns here and leaves stores untouched.
        if (this.load != this.presenter.load) {
            return;
        }
        JSONObject jsonObject;
        JSONArray jsonArray;
        Pagination pageObj;
        try {
            jsonObject = new JSONObject(response.toString());
            jsonArray = jsonObject.getJSONArray("data");
            // If "data" is missing or the reply cannot be parsed, a JSONException shows an error
            // and stops paging.
            pageObj = Pagination.parse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            this.presenter.view.showError(AppPreferences.getInstance().getTranslation("an_error_occurred"));
            return;
        }

        try {
            if (this.page == 1) {
                // Pages are requested one at a time in order, so page 1 starts a new list and
                // every later page of the same load appends to it.
                this.presenter.stores = new ArrayList();
            }

            int index = 0;

            for (int count = jsonArray.length(); index < count; ++index) {
                this.presenter.stores.add(Store.parseStore(jsonArray.getJSONObject(index)));
            }

            boolean hasIncluded = jsonObject.has("included");
            // A missing "included" key and one set to JSON null both mean there are no facilities
            // to link.
            if (hasIncluded && jsonObject.isNull("included")) {
                hasIncluded = false;
            }

            if (hasIncluded) {
                // attach each included facility to every store that lists its id
                String includedJson = jsonObject.getJSONArray("included").toString();
                ArrayList<Facility> facilities = JsonMapper.getGson().fromJson(includedJson, new FacilityListType().getType());
                Iterator iterator = facilities.iterator();

                nextFacility:
                while (iterator.hasNext()) {
                    Facility facility = (Facility) iterator.next();
                    // This loops over every store collected so far, not only this page's. A
                    // facility that appears again in a later page's "included" is therefore added
                    // again to earlier stores that list its id.
                    Iterator storeIterator = this.presenter.stores.iterator();

                    while (true) {
                        Store store;
                        do {
                            if (!storeIterator.hasNext()) {
                                continue nextFacility;
                            }

                            store = (Store) storeIterator.next();
                        } while (!store.getFacilitiesIds().contains(facility.getId()));

                        // The store's facilities are copied, extended and set back; getFacilities
                        // must not return null, or the ArrayList constructor throws.
                        ArrayList<Facility> list = new ArrayList(store.getFacilities());
                        list.add(facility);
                        store.setFacilities(list);
                        continue;
                    }
                }
            }

            // The last page is the one equal to getTotalPages. For example, with 3 total pages,
            // pages 1 and 2 ask for 2 and 3, and page 3 finishes the list.
            if (this.page == pageObj.getTotalPages()) {
                if (this.presenter.stores.size() > 0) {
                    this.presenter.sortStoresByDistance();
                    return;
                }

                // An empty result is shown as it is, without sorting.
                this.presenter.view.showStores(this.presenter.stores);
            } else {
                this.presenter.loadStores(this.page + 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.presenter.view.showError(AppPreferences.getInstance().getTranslation("an_error_occurred"));
        }

    }

    public StoresPageCallback(BranchesPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
        // The value is copied after loadStores has already incremented the counter for page 1.
        this.load = presenter.load;
    }

    public final BranchesPresenterImpl presenter;
    public final int page;
    public final int load;
}
