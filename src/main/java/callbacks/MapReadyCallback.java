package callbacks;

import com.ixravel.subscription.branch.BranchMapHandler;
import com.ixravel.subscription.branch.PickupBranchActivity;

import app.services.MapServiceHolder;
import app.session.MapReadyListener;

import json.JsonMapper;

/** The pickup branch picker's map is ready: the user is located, and marker taps go to BranchMapHandler. */
public final class MapReadyCallback implements MapReadyListener {
    public final PickupBranchActivity activity;

    public MapReadyCallback(PickupBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(MapServiceHolder map) {
        activity.map = map;
        activity.map.getUiSettings().disableCompass();
        activity.map.getUiSettings().disableMapToolbar();
        activity.map.getUiSettings().disableMyLocationButton();
        // leave room at the bottom of the map for the sliding panel
        activity.map.setPadding(0, 0, 0, JsonMapper.dpToPx(255, activity));
        BranchMapHandler handler = new BranchMapHandler(this);
        activity.map.setOnMarkerClickListener(marker -> {
            handler.onMarkerClick(marker);
            return true;
        });
        activity.requestUserLocation();
    }
}
