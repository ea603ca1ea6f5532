/*
 * Shows an order-complete screen with a title, a message and a button whose tap passes code 2 to a
 * ClickAction built on this activity. onCreate inflates the layout, binds the three fields and
 * builds an OrderTypePresenterImpl with this activity as its view. onResume starts that presenter
 * each time the activity comes to the foreground. setupViews, setupFonts and setupTranslations are
 * OrderTypeView callbacks that this class does not call itself, and all its other callbacks have
 * empty bodies.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import app.data2.FontProvider;
import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import ordertype.OrderTypeView;
import app.order.ClickAction;

import com.bumptech.glide.request.RequestOptions;
import preferences.AppPreferences;
import translations.TextTranslations;

public class OrderCompleteActivity extends BaseActivity implements OrderTypeView {
    /**
     * Created in onCreate and replaceable via setPresenter. onResume casts it to
     * OrderTypePresenterImpl, so any other implementation set through setPresenter would throw
     * ClassCastException on the next resume.
     */
    public OrderTypePresenter presenter;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.order)
    Button order;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        // ButterKnife.bind(this) searches the activity's content, so it has to come after
        // setContentView; otherwise the required views would not be found.
        ButterKnife.bind(this);
        presenter = new OrderTypePresenterImpl(this);
    }

    /**
     * start runs on every resume, not just once, so its work repeats whenever the user returns to
     * this screen. presenter is non-null here because onCreate always runs before the first
     * onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((OrderTypePresenterImpl) presenter).start();
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderTypePresenter) presenter;
    }

    @Override
    public final void setupViews() {

        // ClickAction receives this activity and code 2; what that code does is decided inside
        // ClickAction.
        order.setOnClickListener(new ClickAction(OrderCompleteActivity.this, 2));

    }

    @Override
    public final void setupFonts() {
        // Sets a bold typeface on the title and the regular typeface on the message, both from
        // FontProvider; the order button keeps its layout typeface.
        title.setTypeface(FontProvider.getBold());
        message.setTypeface(FontProvider.getTypeface());
    }

    @Override
    public final void setupTranslations() {
        // These lookups pass only a key, unlike the dialogs in this package, which also pass an
        // English text.
        TextTranslations.setTranslation("order_status_caps", title);
        TextTranslations.setTranslation("order_complete", message);
        order.setText(AppPreferences.getInstance().getTranslation("order_again"));
    }

    /**
     * This callback and every later OrderTypeView callback in this class has an empty body, so
     * presenter calls to them change nothing on screen.
     */
    @Override
    public final void showAlertMessage(String message) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void showOrderStatus(OrderStatus status) {

    }

    @Override
    public final void showOrderStatusWithOrders(OrderStatus status, ArrayList ordersList) {

    }

    @Override
    public final void showToastMessage(String message) {

    }

    @Override
    public final void showWarningMessage(String message) {

    }

    @Override
    public final void updateStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {

    }

    @Override
    public final void showPlaceImages(Set imageUrls) {

    }

    @Override
    public final void showStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {

    }

    @Override
    public final void shareStore(Store store, String shareUrl) {

    }

    @Override
    public final void onAddressSaved(Address address) {

    }

    @Override
    public final void onAddressSelected(Address address) {

    }

    @Override
    public final void onAddressUpdated(Address address) {

    }

    @Override
    public final void showAddress(Address address) {

    }

    @Override
    public final void onStoreSaved(Store savedStore) {

    }

    @Override
    public final void showOrdersCount(String ordersCount) {

    }

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showAddressEditor(Address address, boolean isEdit) {

    }

    @Override
    public final void onDismissRequested() {

    }

    @Override
    public final void moveToLocation(LatLng latLng) {

    }

    @Override
    public final void onAddressEdited(Address address, boolean isEdit) {

    }

    @Override
    public final void showSavedStore(int storeCount, Store savedStore, boolean isRTL) {
    }

    @Override
    public final void showOrderDetails(OrderDetails order) {

    }

    @Override
    public final void preloadImage(String logoImageUrl, RequestOptions imageCallback) {

    }

    @Override
    public final void onRefreshRequested() {

    }

    @Override
    public final void showOrderRoute(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds orderBounds) {

    }

    @Override
    public final void showDialogMessage(String message, String from) {

    }

    @Override
    public final void showLocationAddress(LatLng latLng, String address) {

    }

    @Override
    public final void updateText(String text) {

    }

    @Override
    public final void onResetRequested() {

    }

    @Override
    public final void onListLoaded(ArrayList items) {

    }
}
