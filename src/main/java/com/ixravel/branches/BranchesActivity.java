/*
 * Runs the branch locator screen around a presenter that holds the store list and the location
 * tracker. The presenter field is set only in setPresenter, and onCreate keeps no reference to the
 * presenter it builds, so setupViews runs after that construction and passes the field on to the
 * adapter. The list adapter reads the presenter's stores by position, and setStoreSelected reads
 * the same list, so a row's position and the store it moves the camera to are the same entry.
 * Location updates start only once fine location is granted, and they are stopped when the screen
 * is destroyed.
 */
package com.ixravel.branches;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationTracker;
import app.services.MapServiceHolder;

import branches.presenter.BranchesPresenter;
import branches.presenter.BranchesPresenterImpl;
import branches.presenter.BranchesToolbarListener;
import branches.presenter.BranchesView;
import branches.presenter.MapReadyCallback;

import camera.ParcelWriter;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import java.util.ArrayList;

import mapdelegate.StandInMapFragment;
import mapmodel.MapMarker;
import mapmodel.MapMarkerOptions;

import preferences.AppPreferences;

/** Branch locator: the stores on a map and in a list nearest first, with the picked store's details. */
public class BranchesActivity extends BaseActivity implements BranchesView {
    /**
     * Null until something assigns this public field; showStores and moveCamera leave the map
     * alone while it is null.
     */
    public MapServiceHolder map;
    public BranchesPresenter presenter;
    /**
     * The markers drawn by the latest showStores, kept so that the next call can take them off the
     * map before drawing the new set.
     */
    public final ArrayList<MapMarker> markers = new ArrayList<>();
    private BranchesAdapter adapter;
    /**
     * Filled by showStoreDetails with the picked store's name and phone.
     */
    private TextView details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        // Built before setupViews, which hands the presenter field to the adapter; only
        // setPresenter assigns that field.
        new BranchesPresenterImpl(this);
        setupViews();
        setupTranslations();
    }

    /** Stops the location updates that no fix has stopped yet, so the tracker lets go of this screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker lives on the presenter, so the presenter is cast to the class onCreate
        // builds to reach it.
        BranchesPresenterImpl impl = (BranchesPresenterImpl) presenter;
        // requestLocation creates the tracker lazily, so it is null when location was never
        // requested or permission was never granted.
        if (impl.locationTracker != null) {
            impl.locationTracker.stopUpdates();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a BranchesPresenter throws ClassCastException here.
        this.presenter = (BranchesPresenter) presenter;
    }

    @Override
    public void setupViews() {
        details = findViewById(R.id.branch_details);
        // Both toolbar views share one listener class, told apart by the second argument: 0 for
        // the back view, 1 for the location view.
        findViewById(R.id.back).setOnClickListener(new BranchesToolbarListener(this, 0));
        findViewById(R.id.location).setOnClickListener(new BranchesToolbarListener(this, 1));
        RecyclerView list = findViewById(R.id.branches_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads stores through this presenter each time it binds, so the presenter
        // must already be set.
        adapter = new BranchesAdapter(presenter);
        list.setAdapter(adapter);
        ((StandInMapFragment) getSupportFragmentManager().findFragmentById(R.id.branches_map)).getMapAsync(new MapReadyCallback(this));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        ((TextView) findViewById(R.id.title)).setText(AppPreferences.getInstance().getTranslation("branches", "Branches"));
    }

    /** Starts location updates for the presenter, or asks for the permission first. */
    public void requestLocation() {
        // Without the grant, it asks with request code 1 and returns; onRequestPermissionsResult
        // calls this method again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        BranchesPresenterImpl impl = (BranchesPresenterImpl) presenter;
        if (impl.locationTracker == null) {
            // Created once and kept on the presenter, which is set as the tracker's callback.
            impl.locationTracker = new LocationTracker(this);
            impl.locationTracker.callback = impl;
        } else {
            // stopUpdates removes only the latest registration, so the earlier one stops before another starts
            impl.locationTracker.stopUpdates();
        }
        impl.locationTracker.startUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is asked for, so only the first result is checked; a denial, or an
        // empty array from an interrupted request, leaves location off.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /** Lists the stores and puts one marker a store on the map, its id the store's place in the list. */
    @Override
    public void showStores(ArrayList stores) {
        // The list is refreshed even before the map is ready, and it reads the presenter's stores
        // rather than this argument; only the markers wait for the map.
        adapter.notifyDataSetChanged();
        if (map == null) {
            return;
        }
        // Old markers come off the map before the list is cleared, so repeated calls do not stack
        // duplicates.
        for (MapMarker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (int i = 0; i < stores.size(); i++) {
            Store store = (Store) stores.get(i);
            MapMarkerOptions options = new MapMarkerOptions();
            // The id is the store's index as text, for example "2" for the third store, so a
            // marker leads back to its place in stores.
            options.id = String.valueOf(i);
            options.title = store.getAttributes().getName();
            options.setPosition(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
            markers.add(map.addMarker(options));
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStoreDetails(Store store) {
        details.setText(store.getAttributes().getName() + "\n" + store.getAttributes().getTelephone());
    }

    @Override
    public void setStoreSelected(int adapterPosition, boolean hideCheck) {
        // hideCheck stores -1, which matches no row, so no row is marked while the camera still
        // moves to the store; the full refresh redraws both the old row and the new one.
        adapter.selectedPosition = hideCheck ? -1 : adapterPosition;
        adapter.notifyDataSetChanged();
        // adapterPosition indexes the presenter's stores, the same list the adapter binds from.
        Store store = ((BranchesPresenterImpl) presenter).stores.get(adapterPosition);
        moveCamera(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
    }

    @Override
    public void moveCamera(LatLng latLng) {
        if (map != null) {
            // Builds a camera update centred on the point at zoom 12 with
            // ParcelWriter.createZoomUpdate and hands it to the map holder's setLocationSource.
            map.setLocationSource(ParcelWriter.createZoomUpdate(latLng, 12f));
        }
    }
}
