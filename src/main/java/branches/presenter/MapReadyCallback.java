/*
 * Sets up the branches map once it is ready. On the first map only, it also starts the location
 * request and the first page of stores.
 */
package branches.presenter;

import com.ixravel.branches.BranchesActivity;

import app.session.MapReadyListener;

import app.services.MapServiceHolder;

import maps.MapCallbackWrapper;

import json.JsonMapper;

public final class MapReadyCallback implements MapReadyListener {

    @Override
    public final void onMapReady(MapServiceHolder map) {
        // the first time a map arrives, locate the user and load the first page of stores
        if (this.activity.map == null) {
            // activity.map is null only until the first map is stored below, so a map that arrives
            // later is reconfigured without reloading stores.
            this.activity.requestLocation();
            ((BranchesPresenterImpl) this.activity.presenter).loadStores(1);
        }

        // This assignment must come after the null check above, because it is what makes later
        // calls count as repeats.
        this.activity.map = map;
        this.activity.map.getUiSettings().disableCompass();
        this.activity.map.getUiSettings().disableMapToolbar();
        this.activity.map.getUiSettings().disableMyLocationButton();
        // The bottom padding is 255 passed through JsonMapper.dpToPx with the activity.
        this.activity.map.setPadding(0, 0, 0, JsonMapper.dpToPx(255, this.activity));
        this.activity.map.setOnInfoWindowClickListener(new MapCallbackWrapper(this, 15));
    }

    public MapReadyCallback(BranchesActivity activity) {
        this.activity = activity;
    }

    public final BranchesActivity activity;
}
