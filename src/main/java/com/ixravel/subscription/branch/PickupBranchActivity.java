/*
 * Lets the user pick a pickup branch from a list and a map, then returns the choice to the caller.
 * onCreate binds the views, reads any preselected id from the intent, creates the presenter and
 * starts loading stores. setupViews attaches the map callback and a list adapter that shares that
 * presenter. When stores arrive, showStores draws one marker per store, keyed by its index, and
 * reselects the preselected branch. Selections go through onStoreSelected and marker taps into
 * selectStore, which restyles the markers or opens driving directions. Confirm puts the chosen
 * store's id and name on the launching intent and finishes with RESULT_OK.
 */
package com.ixravel.subscription.branch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.MapReadyCallback;

import camera.ParcelWriter;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.ViewUtilsKt;

import json.JsonMapper;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import app.location.LocationTracker;

import listeners.LocationSettingsFailureListener;

import mapdelegate.StandInMapFragment;
import mapmodel.MapMarkerOptions;
import mapmodel.MapMarker;

import app.services.MapServiceHolder;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import ordertype.OrderTypeView;

import panel.PanelScrollHelper;

import preferences.AppPreferences;

import store.StoreListAdapter;

import translations.TextTranslations;

public class PickupBranchActivity extends BaseActivity implements OrderTypeView {
    public static final int DEFAULT_REQUEST_CODE;
    /**
     * Sentinel for "no store selected", compared against the adapter's selectedPosition to decide
     * whether confirm takes focus and clicks.
     */
    private static final int DEFAULT_INDEX = -1;
    @BindView(R.id.left_label)
    AppCompatTextView leftLabel;
    @BindView(org.koin.android.R.id.title)
    AppCompatTextView title;
    @BindView(R.id.order_type_label)
    AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    AppCompatTextView orderTypeLocation;
    @BindView(R.id.confirm)
    MaterialButton confirm;
    @BindView(R.id.location)
    FloatingActionButton location;
    @BindView(R.id.stores_list)
    RecyclerView storesList;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    /**
     * Created in onCreate. It holds the store list that the adapter, showStores, confirm and
     * selectStore all read by index.
     */
    public OrderTypePresenterImpl presenter;
    /**
     * Never assigned in this class. showStores, selectStore and showUserLocation add markers to it
     * and pass it zoom updates, so it must be set before any of them runs.
     */
    public MapServiceHolder map;
    /**
     * Marker for the device's own position. showUserLocation removes the old one before adding a
     * new one, so this class keeps at most one.
     */
    public MapMarker selectedMarker;

    /**
     * Store markers in store-list order. The index in this list, the marker id and the store's
     * position all coincide, because showStores builds them together in one loop.
     */
    public final ArrayList<MapMarker> markers = new ArrayList<>();
    /**
     * onCreate overwrites this with the "selectedId" extra, which can make it null; showStores
     * checks for both null and empty.
     */
    public String selectedStoreId = "";

    /**
     * Its selectedPosition is the record of the chosen store that confirm and selectStore read.
     */
    public StoreListAdapter storesAdapter;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    @Override
    public void setupTranslations() {
        // Pairs each view with a translation key and its English default text.
        TextTranslations.setTranslation("cancel", "CANCEL", leftLabel);
        TextTranslations.setTranslation("pick_branch", "PICK BRANCH", title);
        TextTranslations.setTranslation("no_branch_picked", "No branch picked", orderTypeLocation);
        TextTranslations.setTranslation("pick_up_from", "PICKUP FROM", orderTypeLabel);
        TextTranslations.setTranslation("confirm_caps", "CONFIRM", confirm);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        slidingPanel.setScrollableViewHelper(new PanelScrollHelper());
        // The cast assumes the map container is a StandInMapFragment. The callback receives this
        // activity so that its handlers can reach the adapter, the map and the confirm button.
        StandInMapFragment mapFragment = (StandInMapFragment) getSupportFragmentManager().findFragmentById(R.id.order_type_map);
        mapFragment.getMapAsync(new MapReadyCallback(this));
        storesList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must already be set when this runs, or the adapter gets null. showStores
        // only notifies the adapter; it never hands it data itself.
        storesAdapter = new StoreListAdapter(presenter, true);
        storesList.setAdapter(storesAdapter);
        // Confirm starts unclickable and only becomes clickable once a store index other than
        // DEFAULT_INDEX is selected.
        confirm.setClickable(false);
    }

    @Override
    public void setPresenter(Object presenter) {
        OrderTypePresenter orderTypePresenter = (OrderTypePresenter) presenter;
    }

    public void requestUserLocation(){
        // With fine location granted, the presenter fetches the position through a
        // LocationTracker. Otherwise fixed fallback coordinates are stored as the current position
        // before permission is requested with code 1, so readers of the current latitude and
        // longitude still get values if the user refuses.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.requestLocation(new LocationTracker(this));
        } else {
            AppPreferences.getInstance().setCurrentLatitude(String.valueOf(24.7193534));
            AppPreferences.getInstance().setCurrentLongitude(String.valueOf(46.4861749));
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /** The location allowed (request code 1): the stores are ordered from where the device stands. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, requestUserLocation runs again and now takes the granted branch. A denial,
        // or an empty result such as a cancelled dialog, does nothing and keeps the fallback
        // coordinates.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestUserLocation();
        }
    }

    /**
     * Empty overrides turn the parts of OrderTypeView that this screen does not use into no-ops.
     */
    @Override public void showOrderTypeArea(OrderType orderType, LatLng latLng, LatLng latLng1, LatLngBounds bounds) {

    }

    @Override public void showOrderType(String orderType) {

    }

    @Override public void showStore(Store store) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void showStores(ArrayList stores, ArrayList areas) {
        // An empty stores list leaves both the list and the map untouched.
        if (!stores.isEmpty()) {
            storesAdapter.notifyDataSetChanged();

            // Markers are built only on the first non-empty call. Later calls refresh the list but
            // keep the existing markers, even if the store list has changed.
            if (markers.isEmpty()) {
                for (int i = 0; i < stores.size(); i++) {
                    Store store = (Store) stores.get(i);
                    MapMarkerOptions options = new MapMarkerOptions();
                    // The id is the loop index, which BranchMapHandler parses back into a store
                    // position; for example, the third store gets id "2".
                    options.id = String.valueOf(i);
                    options.setPosition(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                    options.icon = JsonMapper.bitmapDescriptorFromDrawable(R.drawable.marker_store_unselected, this);
                    options.anchorX = 0.5f;
                    // The anchor (0.5, 1) puts the bottom centre of the pin icon on the store's
                    // coordinates.
                    options.anchorY = 1f;
                    MapMarker marker = map.addMarker(options);
                    // When the saved order type is DELIVERY, each store marker is created
                    // disabled.
                    marker.setEnabled(AppPreferences.getInstance().getOrderType() != OrderType.DELIVERY);

                    markers.add(marker);
                }
            }

            if (selectedStoreId != null && !selectedStoreId.isEmpty()) {
                // The preselected id is resolved to an index, and the store is taken from the
                // presenter's pickupStores rather than the stores argument. The index must
                // therefore be valid for that list.
                int pos = presenter.indexOfStore(selectedStoreId);
                onStoreSelected(pos, (Store) presenter.pickupStores.get(pos), true);
            }
        }
    }

    @Override public void showStoreForOrderType(Store store, String orderType) {

    }

    @Override public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override public void moveToLocation(LatLng latLng) {

    }

    @Override public void onAddressSelected(Address address) {

    }

    @Override public void showAddress(Address address) {

    }

    @Override
    public void onStoreSelected(int storeIndex, Store store, boolean isStoresMapApi) {
        // A null store skips the label update but still selects the index.
        if (store != null) {
            orderTypeLocation.setText(store.getAttributes().getName());
        }
        storesAdapter.setSelectedPosition(storeIndex);
        // Confirm always gets the primary colour here. Whether it takes focus and clicks depends
        // on the adapter's selectedPosition after the update: if that is -1, the button is
        // coloured but cannot be clicked.
        confirm.setBackgroundColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
        confirm.setFocusable(storesAdapter.selectedPosition != DEFAULT_INDEX);
        confirm.setClickable(storesAdapter.selectedPosition != DEFAULT_INDEX);
        // With isDriving false, this call only restyles and zooms; it never opens directions.
        selectStore(storeIndex, false);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Reads the store at the adapter's selected position, which relies on confirm being
        // clickable only after a selection. The extras go onto the intent that started this
        // activity, and that intent is returned as the result data; "selectedId" is the same key
        // onCreate reads.
        Store store = presenter.getStore(storesAdapter.selectedPosition, true);
        Intent intent = getIntent();
        intent.putExtra("selectedId", store.getId());
        intent.putExtra("branchName", store.getAttributes().getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.left_layout)
    public void back() {
        finish();
    }

    @OnClick(R.id.location)
    public void location() {
        // The settings check calls requestUserLocation on success, so a tap here can end in
        // showUserLocation.
        checkLocationSettings();
    }

    @Override
    public void showNearestStores(ArrayList stores) {

    }

    @SuppressLint("MissingPermission")
    @Override
    public void showUserLocation(LatLng latLng, String fullAddress) {
        // The location button switches to its enabled icon, tinted in the primary colour.
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        MapMarkerOptions markerOptions = new MapMarkerOptions();
        markerOptions.setPosition(latLng);
        // The marker image is scaled to 110 × 110 px and drawn back onto itself through a SRC_IN
        // filter. This keeps the image's alpha shape but paints it in the primary colour.
        Bitmap mutableBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap(), 110, 110, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(mutableBitmap, 0, 0, paint);
        markerOptions.icon = com.bumptech.glide.e_2.t(mutableBitmap);
        markerOptions.anchorX = 0.5f;
        // The anchor is at the centre so the dot sits on the position itself, unlike store pins,
        // which are anchored at the bottom.
        markerOptions.anchorY = 0.5f;

        selectedMarker = map.addMarker(markerOptions);

        // The map then gets a zoom-11 update centred on the user's position.
        map.setLocationSource(ParcelWriter.createZoomUpdate(latLng, 11.0F));
    }

    @Override public void showDeliveryAddress(String address) {

    }

    @Override public void showAddressMessage(String address) {

    }

    @Override public void resetView() {

    }

    @Override public void updateAddress(Address address) {

    }

    @Override public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void onAddressAdded(Address address) {

    }

    @Override
    public void showCoordinates(String latitude, String longitude) {

    }

    @Override public void refreshView() {

    }

    @Override public void showTime(String time) {

    }

    @Override public void showDate(String date) {

    }

    @Override
    public void onAddressChanged(Address address, boolean shouldUpdate) {

    }

    @Override
    public void showAddressText(String address) {

    }

    @Override public void showPickupTimes(ArrayList timeZoneItems, ArrayList weekdays) {

    }

    @Override public void clearView() {

    }

    @Override public void showTips(Set tips) {

    }

    @Override public void onAddressSaved(Address address, boolean shouldUpdate) {

    }

    @Override public void showLocationName(String locationName) {

    }

    @Override
    public void preloadImage(String url, RequestOptions cb) {

    }

    @Override
    public void showOrderTracking(OrderStatus orderStatus, ArrayList deliveryDrivers) {

    }

    /*user select store*/
    public void selectStore(int position, boolean isDriving) {
        // Directions open only when isDriving is true and the adapter already has this position
        // selected. Every other call restyles the markers.
        if (isDriving && storesAdapter.selectedPosition == position) {
            Store store = presenter.getStore(position, true);
            // Builds a Google Maps directions URL with driving mode and the store's lat,lng as
            // destination. The empty appendPath makes the path end in /maps/dir/ before the query.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

            if (ViewUtilsKt.isLocationAvailable()) {
                // An origin is added only when location is reported available; otherwise the URL
                // carries no origin.
                builder.appendQueryParameter("origin", AppPreferences.getInstance().getCurrentLatitude() + "," + AppPreferences.getInstance().getCurrentLongitude());
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
            startActivity(intent);
        } else {
            // Every marker is visited, so exactly one ends up with the inflated icon at alpha 1
            // and the rest go back to the unselected icon at alpha 0.5.
            for (MapMarker marker : markers) {
                // Matching compares each id string with the position. A position that has no
                // marker, such as -1, therefore leaves every marker in the unselected style.
                if (marker.getId() != null && marker.getId().equals(String.valueOf(position))) {
                    Store store = presenter.getStore(position, true);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A marker_store view is inflated, its button text is translated, and the view
                    // is rendered to a bitmap that becomes the selected marker's icon.
                    View v = inflater.inflate(R.layout.marker_store, null);

                    MaterialButton directions = v.findViewById(R.id.open);
                    directions.setText(AppPreferences.getInstance().getTranslation("open_in_google_maps", "Open in Google Maps"));
                    directions.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, store));

                    //icon
                    marker.setIcon(com.bumptech.glide.e_2.t(JsonMapper.bitmapFromView(this, v)));
                    marker.setAlpha(1.0f);
                    // The map zooms to the selected marker at level 11, the same level
                    // showUserLocation uses.
                    map.setLocationSource(ParcelWriter.createZoomUpdate(marker.getPosition(), 11f));
                } else {
                    // Unselected markers get back the drawable they were created with, at half
                    // opacity.
                    marker.setIcon(JsonMapper.bitmapDescriptorFromDrawable(R.drawable.marker_store_unselected, this));
                    marker.setAlpha(0.5f);
                }
            }
        }
    }


    public void checkLocationSettings() {
        // Describes a high-accuracy request (priority 100) that updates every 10 s, at most every
        // 5 s, with no minimum displacement. Here it is used only to check the device's settings.
        LocationRequest locationRequest = LocationRequest.create();

        locationRequest.setInterval(10000L);

        locationRequest.setFastestInterval(5000L);

        locationRequest.setSmallestDisplacement(0.0F);

        locationRequest.setPriority(100);


        List<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        // Begin by checking if the device has the necessary location settings.
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
                .addOnSuccessListener(response -> requestUserLocation())
                .addOnFailureListener(new LocationSettingsFailureListener(this, 4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_branch);
        // Binding must follow setContentView, so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // getStringExtra returns null when no id was passed, and showStores tolerates that.
        selectedStoreId = getIntent().getStringExtra("selectedId");
        presenter = new OrderTypePresenterImpl(this);
        // start runs before loadStores(1). If loadStores throws, only the stack trace is printed
        // and the screen shows no stores.
        presenter.start();
        try {
            presenter.loadStores(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
