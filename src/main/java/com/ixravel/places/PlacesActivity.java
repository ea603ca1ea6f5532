/*
 * Lets the user pick an address on a map and save it. onCreate wires a PlacesLocationHandler with
 * a Geocoder, then requests the map asynchronously with PlacesStartup as the ready callback.
 * Position updates come from a LocationTracker once location permission is granted, and
 * showResolvedAddress shows the address that was looked up and recentres the camera, setting
 * skipGeocode so that this move is not looked up again.
 */
package com.ixravel.places;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.location.LocationTracker;
import app.services.MapServiceHolder;

import camera.ParcelWriter;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

import mapdelegate.StandInMapFragment;

import places.flow.PlacesLocationHandler;
import places.flow.PlacesStartup;
import places.flow.PlacesView;

import preferences.AppPreferences;

/** Add an address from the map: the map follows the user's position, the address under its centre is saved. */
public class PlacesActivity extends BaseActivity implements PlacesView {
    public MapServiceHolder mapService;
    public PlacesLocationHandler locationHandler;
    /** Set while the app itself moves the camera, so that the idle camera is not looked up again. */
    public boolean skipGeocode;
    public boolean addressPending = true;
    private TextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);
        new PlacesLocationHandler(this);
        // The handler built on the line above is not kept locally, so its construction must have
        // stored it in locationHandler; otherwise this line throws NullPointerException.
        locationHandler.geocoder = new Geocoder(this);
        setupViews();
        setupTranslations();
        showLoadingDialog();
        ((StandInMapFragment) getSupportFragmentManager().findFragmentById(R.id.places_map)).getMapAsync(new PlacesStartup(this));
    }

    @Override
    public void setupViews() {
        addressText = findViewById(R.id.place_address);
        findViewById(R.id.place_confirm).setOnClickListener(v -> locationHandler.saveAddress(null, null, null));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        ((Button) findViewById(R.id.place_confirm)).setText(AppPreferences.getInstance().getTranslation("confirm_location", "Confirm location"));
    }

    /** Follows the device's position, or asks for the permission first. */
    public void startLocationFlow() {
        // Without fine location the permission is requested with code 1 and the flow stops here;
        // onRequestPermissionsResult restarts it on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // The tracker is created, with the handler as its callback, only once; later calls reuse
        // it and just call startUpdates again.
        if (locationHandler.loader == null) {
            locationHandler.loader = new LocationTracker(this);
            locationHandler.loader.callback = locationHandler;
        }
        locationHandler.loader.startUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any granted first permission restarts the flow; a
        // denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationFlow();
        }
    }

    public void onLocationSettingsResolved() {
        startLocationFlow();
    }

    /** Shows the address found at a position and centres the map there. */
    public void showResolvedAddress(LatLng latLng, String locationName) {
        addressText.setText(locationName);
        LatLng centre = mapService.getCameraPosition().target;
        // The comparison is exact, so a centre that differs from latLng only in a last decimal
        // place still causes a move.
        if (centre.latitude != latLng.latitude || centre.longitude != latLng.longitude) {
            skipGeocode = true;
            // Each recentre from code also sets the zoom to level 16.
            mapService.setLocationSource(ParcelWriter.createZoomUpdate(latLng, 16f));
        }
    }
}
