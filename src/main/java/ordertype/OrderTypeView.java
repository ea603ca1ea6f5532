/*
 * Declares the calls an order type presenter can make on its screens, each one a default method so
 * a screen overrides only the ones it uses. All but one default body is empty, so a call that a
 * screen does not override returns and does nothing. The exception is showStore with a position,
 * which forwards to onStoreSelected, so a screen can handle store taps through either method.
 * Several names are overloaded on parameter types, and each overload is a separate method that a
 * screen must override on its own.
 */
package ordertype;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import mvp.BaseView;

/**
 * A screen the order type presenter drives: the order type screen, its address and table-number
 * dialogs, the pickup branch picker and the order-complete screen. Each screen takes the calls it
 * shows and leaves the rest.
 */
public interface OrderTypeView extends BaseView {
    // ---- the order type screen

    default void setPresenter(OrderTypePresenter presenter) {
    }

    /** Lists the cart items the chosen store cannot serve (presenter's unavailableItems). */
    default void showUnavailableItems() {
    }

    /** Shows the stored order type again. */
    default void update() {
    }

    /**
     * The order types arrive as a Set, so they have no duplicates and the type promises no order;
     * a screen that lists them sorts them itself if order matters.
     */
    default void showOrderTypes(Set<OrderType> orderTypes) {
    }

    /**
     * Nothing here checks the two lists, so an overriding screen must cope with either one being
     * empty or null.
     */
    default void showStores(ArrayList<Store> pickupStores, ArrayList<Store> elvetroStores) {
    }

    /** The store at position was tapped: select it (dine-in may ask for the table number). */
    default void showStore(int position, Store store, boolean skipTableNumberPrompt) {
        // Forwarding gives store taps a single handler. A screen that overrides only
        // onStoreSelected still gets these taps, while a screen that overrides showStore skips
        // onStoreSelected unless it calls it. The flag is passed unchanged as the third argument.
        onStoreSelected(position, store, skipTableNumberPrompt);
    }

    /**
     * This is separate from showStoreName(Store, String); overriding one does not catch calls made
     * to the other.
     */
    default void showStoreName(String storeName) {
    }

    default void showAddresses(ArrayList<Address> bookmarkedAddresses, ArrayList<Address> otherAddresses) {
    }

    default void showUserLocation(LatLng latLng, String address) {
    }

    default void confirmAddress(Address address) {
    }

    /**
     * It has the same signature as updateAddressDisplay but not its calls, so a screen that wants
     * both to act alike overrides both.
     */
    default void setDeliveryAddress(Address address, boolean shouldSave) {
    }

    default void updateAddressDisplay(Address address, boolean shouldSave) {
    }

    default void confirmDeliveryChange(Address address) {
    }

    default void onAddressDeleted(String address) {
    }

    default void onAddressError(String error) {
    }

    default void onStoreError(Store store, String error) {
    }

    default void onRefreshComplete() {
    }

    default void onItemRemovedFromCart() {
    }

    default void onDataEmpty() {
    }

    default void elvetroEnabledChanged(Store store) {
    }

    default void addressSelected(Address address) {
    }

    default void centerOnAddress(Address address) {
    }

    /**
     * This is overloaded with showAddress(Address), and the compiler picks by the argument's
     * static type. A bare null argument is ambiguous and does not compile unless it is cast.
     */
    default void showAddress(String address) {
    }

    default void showLocation(LatLng latLng) {
    }

    /**
     * It has the same parameter shape as showOrderRoute and showOrderTypeArea, but each is its own
     * method, so a screen receives only the one the caller names.
     */
    default void showRouteInfo(OrderType orderType, LatLng startLocation, LatLng endLocation, LatLngBounds bounds) {
    }

    default void onOrderDetails(OrderDetails order) {
    }

    default void showOrderStatuses(ArrayList<OrderStatus> orderStatuses) {
    }

    /**
     * ArrayList<?> accepts a list of any element type. An implementation can read the elements as
     * Object but cannot add anything to the list except null.
     */
    default void showRatings(OrderStatus orderStatus, ArrayList<?> ratings) {
    }

    /**
     * The wildcard map accepts any key and value types, and an implementation reads its entries as
     * Object. Because value is a double, an int passed here widens without loss.
     */
    default void logEvent(String eventName, HashMap<?, ?> eventData, String label, double value) {
    }

    default void preloadImage(String url, RequestOptions requestOptions) {
    }

    default void showToast(String message) {
    }

    default void showMessage(String message) {
    }

    default void showErrorMessage(String error) {
    }

    default void showDialogMessage(String title, String message) {
    }

    // ---- the dialogs, the branch picker and the order-complete screen

    default void showOrderStatus(OrderStatus status) {
    }

    default void showAlertMessage(String message) {
    }

    default void showOrdersCount(String ordersCount) {
    }

    default void showOrderRoute(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {
    }

    default void onRefreshRequested() {
    }

    default void onDismissRequested() {
    }

    default void showOrderDetails(OrderDetails order) {
    }

    /**
     * These are raw ArrayLists, so the compiler checks no element type. An implementation casts
     * each element itself, and a wrong element fails only at that cast.
     */
    default void showStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {
    }

    default void updateStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {
    }

    default void showError(String error) {
    }

    default void showAddress(Address address) {
    }

    default void onAddressEdited(Address address, boolean isEdit) {
    }

    default void showSavedStore(int storeCount, Store savedStore, boolean isRTL) {
    }

    default void showInfoMessage(String message) {
    }

    default void showWarningMessage(String message) {
    }

    default void shareStore(Store store, String shareUrl) {
    }

    /**
     * The two onAddressSaved overloads are not linked, so a screen that overrides only this one
     * ignores calls that also pass the boolean.
     */
    default void onAddressSaved(Address address) {
    }

    default void onAddressSaved(Address address, boolean shouldUpdate) {
    }

    default void updateText(String text) {
    }

    default void showToastMessage(String message) {
    }

    default void onStoreSaved(Store savedStore) {
    }

    default void showAddressEditor(Address address, boolean isEdit) {
    }

    default void onAddressUpdated(Address address) {
    }

    default void onResetRequested() {
    }

    default void onListLoaded(ArrayList items) {
    }

    default void onAddressSelected(Address address) {
    }

    default void showOrderStatusWithOrders(OrderStatus status, ArrayList ordersList) {
    }

    default void moveToLocation(LatLng latLng) {
    }

    default void showPlaceImages(Set imageUrls) {
    }

    default void showLocationAddress(LatLng latLng, String address) {
    }

    default void showItemSet(Set items) {
    }

    default void showTitle(String title) {
    }

    default void showSubtitle(String subtitle) {
    }

    default void showAddressWithFlag(Address address, boolean displayPickup) {
    }

    default void showEmptyState() {
    }

    default void showLocationLabel(LatLng location, String label) {
    }

    default void showAddressDetails(Address address) {
    }

    default void showOrderStatusList(OrderStatus orderStatus, ArrayList drivers) {
    }

    default void showStoreName(Store store, String destination) {
    }

    default void showAddressLists(ArrayList myAddresses, ArrayList nearbyAddresses) {
    }

    default void showStoreLists(ArrayList myStores, ArrayList upcomingStores) {
    }

    /**
     * This also takes an index, a store and a flag, yet it does not forward to onStoreSelected;
     * only showStore does that.
     */
    default void showStoreAt(int index, Store store, boolean allowScheduledOrders) {
    }

    default void showSavedAddress(Address address) {
    }

    default void showNotice(String title) {
    }

    default void showInfo(String title) {
    }

    default void showPair(String leading, String trailing) {
    }

    default void hideLoading() {
    }

    default void showWarning(String title) {
    }

    default void showConfirmation() {
    }

    default void showList(ArrayList list) {
    }

    default void showAddressChoice(Address address) {
    }

    default void showAddressState(Address address, boolean isPickup) {
    }

    default void showStore(Store store) {
    }

    default void setPhoneNumberError(String message) {
    }

    default void clearView() {
    }

    default void refreshView() {
    }

    default void resetView() {
    }

    default void showAddressMessage(String address) {
    }

    default void showDate(String date) {
    }

    default void showDeliveryAddress(String address) {
    }

    default void showLocationName(String locationName) {
    }

    default void showOrderType(String orderType) {
    }

    default void showOrderTypeArea(OrderType orderType, LatLng latLng, LatLng latLng1, LatLngBounds bounds) {
    }

    default void showPickupTimes(ArrayList timeZoneItems, ArrayList weekdays) {
    }

    default void showStoreForOrderType(Store store, String orderType) {
    }

    default void showTime(String time) {
    }

    default void showTips(Set tips) {
    }

    default void updateAddress(Address address) {
    }

    default void onAddressAdded(Address address) {
    }

    default void onAddressChanged(Address address, boolean shouldUpdate) {
    }

    /**
     * This is the target of showStore's forwarding, so once a screen overrides it, taps reported
     * through showStore arrive here as well.
     */
    default void onStoreSelected(int storeIndex, Store store, boolean isStoresMapApi) {
    }

    default void showAddressText(String address) {
    }

    default void showCoordinates(String latitude, String longitude) {
    }

    default void showCurrentLocation(LatLng latLng, String fullAddress) {
    }

    default void showNearestStores(ArrayList stores) {
    }

    default void showOrderTracking(OrderStatus orderStatus, ArrayList deliveryDrivers) {
    }

}
