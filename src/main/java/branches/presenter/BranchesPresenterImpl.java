/*
 * Keeps the branches screen's store list, the last known location and a load counter, and other
 * classes read and write these fields directly. A location fix saves its coordinates to
 * preferences, reloads page 1 if stores are already listed, stops tracking and moves the map
 * camera there. loadStores requests one page using the coordinates saved in preferences, and
 * StoresPageCallback either chains to the next page or finishes by calling sortStoresByDistance,
 * which updates each store's distance and passes the sorted list to the view.
 */
package branches.presenter;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import app.api.ApiClient;
import app.api2.LocationApi;
import app.dispatch.ApiEnvironment;
import app.location.LocationCallback;
import app.location.LocationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import preferences.AppPreferences;

import sorting.IndexedComparator;

public final class BranchesPresenterImpl implements BranchesPresenter, LocationCallback {
    /**
     * Null until the first fix arrives; while it is null, sortStoresByDistance leaves the stored
     * distances as they are.
     */
    public Location lastLocation;
    public ArrayList<Store> stores = new ArrayList();
    public Store selectedStore = new Store();
    public LocationTracker locationTracker;
    /** Counts the loads from page 1; a page's reply that belongs to an older load is dropped. */
    public int load;
    public final BranchesView view;

    @Override
    public final void onLocationReceived(Location location) {
        this.lastLocation = location;
        AppPreferences.getInstance().setCurrentLatitude(String.valueOf(location.getLatitude()));
        AppPreferences.getInstance().setCurrentLongitude(String.valueOf(location.getLongitude()));
        // A reload happens only when stores are already listed; before that, the pending first
        // load picks up the coordinates from preferences itself.
        if (this.stores.size() > 0) {
            this.loadStores(1);
        }

        // Updates stop after the first fix, so each location request produces a single update.
        this.locationTracker.stopUpdates();

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        this.view.moveCamera(latLng);
    }

    public final void loadStores(int page) {
        // Only page 1 starts a new load. For example, if load goes from 2 to 3, the callbacks for
        // pages 2 and 3 of that chain also hold 3, and a later page 1 makes it 4.
        if (page == 1) {
            this.load++;
        }
        ApiClient apiClient = ApiClient.createStoreApi();
        String pageNumber = String.valueOf(page);
        // Coordinates are read from preferences as strings, so a request uses whatever was last
        // saved there, which may be from an earlier fix.
        String latitude = AppPreferences.getInstance().getCurrentLatitude();
        String longitude = AppPreferences.getInstance().getCurrentLongitude();
        StoresPageCallback callback = new StoresPageCallback(this, page);
        // request one page of 30 stores, including their facilities
        apiClient.handle(((LocationApi) apiClient.service).getLocations(ApiEnvironment.instance.getHeaders(), pageNumber, latitude, longitude, "30", "facilities"), callback);
    }

    public final void sortStoresByDistance() {
        Location location = this.lastLocation;
        if (location != null) {
            Iterator iterator = this.stores.iterator();

            while (iterator.hasNext()) {
                Store store = (Store) iterator.next();
                Location storeLocation = new Location("Store Location");
                storeLocation.setLatitude(store.getAttributes().getLat());
                storeLocation.setLongitude(store.getAttributes().getLng());
                // distanceTo gives metres as a float, which is widened here to double.
                double distance = (double) location.distanceTo(storeLocation);
                store.getAttributes().setDistance(distance);
            }
        }

        // The sort and the display happen whether or not the distances were just refreshed.
        Collections.sort(this.stores, new IndexedComparator(this, 7));
        this.view.showStores(this.stores);
    }

    public BranchesPresenterImpl(BranchesView view) {
        this.view = view;
        // The presenter registers itself with its view as soon as it is created.
        this.view.setPresenter(this);
    }
}
