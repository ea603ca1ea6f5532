/*
 * Wraps one Retrofit service object and exposes one method per remote endpoint. Each method builds
 * a call from its arguments and passes it, with the caller's ResponseCallback, to the inherited
 * handle method. The constructor picks the service interface that FacilityStore builds from an
 * integer code, and every endpoint method casts the stored service to the interface it needs, so a
 * method only works on an instance built with the matching code. The static factories fix those
 * codes, and getSharedInstance keeps one lazily built client. All but two requests take
 * ApiEnvironment's shared headers afresh on each call.
 */
package app.api;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import okhttp3.ResponseBody;

import app.dispatch.ApiEnvironment;

import api.ApiConfig;
import api.ResponseCallback;
import api.SessionStore;
import api.TaggedResponseCallback;

import app.api2.ApplicationApi;
import app.api2.CmsApi;
import app.api2.CustomerApi;
import app.api2.CustomerCarApi;
import app.api2.DigitalCouponApi;
import app.api2.FeedbackApi;
import app.api2.LocationApi;
import app.api2.LogApi;
import app.api2.MenuApi;
import app.api2.NotificationApi;
import app.api2.OrderApi;
import app.api2.PaymentKeyApi;
import app.api2.PrayerTimesApi;
import app.api2.PushNotificationApi;
import app.api2.RecentlyOrderedApi;

import app.data2.FacilityStore;

import payment.MoneyHashCallback;

import retrofit2.Call;

import base.BaseClient;

import java.util.HashMap;

public final class ApiClient extends BaseClient {

    /**
     * The service proxy chosen by the constructor code. It is declared as Object, so each method
     * casts it, and a cast to the wrong interface throws ClassCastException at the call site.
     */
    public final Object service;

    /**
     * Set on the first getSharedInstance call and reused after that; being public and non-final,
     * it can also be replaced from outside.
     */
    public static ApiClient defaultInstance;
    public static ApiClient altInstance;

    /**
     * Returns the cached MenuApi client (code 9), building it only while defaultInstance is still
     * null.
     */
    public static ApiClient getSharedInstance() {
        if(defaultInstance == null) {
            defaultInstance = new ApiClient(9);
        }

        return defaultInstance;
    }

    /**
     * Each factory below returns a new, uncached client; code 11 gives an OrderApi client, needed
     * by fetchRatings and fetchOrderFeedbackTopics.
     */
    public static ApiClient createOrderApi() {
        return new ApiClient(11);
    }

    /**
     * Builds a PushNotificationApi client (code 14), the interface that fetchTranslations,
     * updateCurrentLanguage and registerDevice cast to.
     */
    public static ApiClient createAccountApi() {
        return new ApiClient(14);
    }

    /**
     * Builds a PaymentKeyApi client (code 3).
     */
    public static ApiClient createPaymentApi() {
        return new ApiClient(3);
    }

    /**
     * Builds a DigitalCouponApi client (code 2), needed by validatePromotion and
     * fetchWithDefaultHeaders.
     */
    public static ApiClient createVoucherApi() {
        return new ApiClient(2);
    }

    /**
     * Builds a CustomerApi client (code 4), needed by the customer, address, card, loyalty and
     * favourites methods.
     */
    public static ApiClient createProductApi() {
        return new ApiClient(4);
    }

    /**
     * Builds a LocationApi client (code 7), needed by fetchByPair, fetchStoreById and
     * fetchLocationsPage.
     */
    public static ApiClient createStoreApi() {
        return new ApiClient(7);
    }

    /**
     * Codes 1 to 14 each map to their own interface. Any other value, such as 0 or 15, falls to
     * ApplicationApi, which no method of this class casts to.
     */
    public ApiClient(int service) {
        super(13);
        final FacilityStore facilityStore = FacilityStore.instance;
        switch (service) {
            case 1:
                this.service = facilityStore.createService(CmsApi.class);
                break;
            case 2:
                this.service = facilityStore.createService(DigitalCouponApi.class);
                break;
            case 3:
                this.service = facilityStore.createService(PaymentKeyApi.class);
                break;
            case 4:
                this.service = facilityStore.createService(CustomerApi.class);
                break;
            case 5:
                this.service = facilityStore.createService(CustomerCarApi.class);
                break;
            case 6:
                this.service = facilityStore.createService(FeedbackApi.class);
                break;
            case 7:
                this.service = facilityStore.createService(LocationApi.class);
                break;
            case 8:
                this.service = facilityStore.createService(LogApi.class);
                break;
            case 9:
                this.service = facilityStore.createService(MenuApi.class);
                break;
            case 10:
                this.service = facilityStore.createService(NotificationApi.class);
                break;
            case 11:
                this.service = facilityStore.createService(OrderApi.class);
                break;
            case 12:
                this.service = facilityStore.createService(PrayerTimesApi.class);
                break;
            case 13:
                this.service = facilityStore.createService(RecentlyOrderedApi.class);
                break;
            case 14:
                this.service = facilityStore.createService(PushNotificationApi.class);
                break;
            default:
                this.service = facilityStore.createService(ApplicationApi.class);
                break;
        }
    }

    /**
     * Unlike the other methods, this one skips handle. It sends no headers, stores the call in the
     * inherited pendingCall field before enqueuing it, and wraps the callback in a
     * MoneyHashCallback given the value 1 and this client. It needs a code 14 client.
     */
    public void fetchTranslations(final String url, TaggedResponseCallback callback) {
        PushNotificationApi service = (PushNotificationApi)this.service;
        Call<ResponseBody> call = service.fetchNextByUrl(url);
        pendingCall = call;
        call.enqueue(new MoneyHashCallback(1, this, callback));
    }

    /**
     * Update the device's current language
     * @param deviceID - device id
     * @param languageSymbol - language to store for the device
     * @param callback - function callback
     */
    public void updateCurrentLanguage(String deviceID, String languageSymbol, final ResponseCallback callback) {
        // The body is a single-property JSON object; for example, languageSymbol "ar" gives
        // {"current-language":"ar"}. Needs a code 14 client.
        JsonObject body = new JsonObject();
        body.addProperty("current-language", languageSymbol);
        PushNotificationApi service = (PushNotificationApi)this.service;
        handle(service.updateDevice(deviceID, ApiEnvironment.instance.getHeaders(), body), callback);
    }

    /**
     * Passes the caller's JSON object as the request body; needs a code 2 client.
     */
    public void validatePromotion(final JsonObject obj, final ResponseCallback callback) {
        DigitalCouponApi service = (DigitalCouponApi) this.service;
        handle(service.validatePromotion(ApiEnvironment.instance.getHeaders(), obj), callback);
    }

    /**
     * Sends tnxId together with a fixed provider string to CustomerApi's deleteProviderRefund
     * call; needs a code 4 client.
     */
    public void fetchAlrajhiConfig(String tnxId, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.deleteProviderRefund(ApiEnvironment.instance.getHeaders(), "alrajhi", tnxId), callback);
    }

    /**
     * customerID and type are forwarded, in that order, after the headers.
     */
    public void fetchByIdAndType(String customerID, String type, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getFavoriteItems(ApiEnvironment.instance.getHeaders(), customerID, type), callback);
    }

    /**
     * The sort argument is fixed to "desc" and the last argument to 1, so callers can choose
     * neither.
     */
    public void fetchSortedDescending(String customerID, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getCustomerOrders(ApiEnvironment.instance.getHeaders(), customerID, "desc",1), callback);
    }

    /**
     * side is forwarded as the second argument, and the last argument is always the string "1".
     */
    public void fetchPageOne(String side, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getCustomerAddresses(ApiEnvironment.instance.getHeaders(), side, "1"), callback);
    }

    /**
     * The type string goes before the address body, and the trailing argument is fixed to "1", as
     * in fetchPageOne.
     */
    public void createCustomerAddress(CreateCustomerAddressBody addressBody, String type, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.addCustomerAddress(ApiEnvironment.instance.getHeaders(), type, addressBody, "1"), callback);
    }

    public void fetchByCode(String customerID, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getCustomerCards(ApiEnvironment.instance.getHeaders(), customerID), callback);
    }

    /**
     * The second argument is fixed to "ratings"; needs an OrderApi client (code 11).
     */
    public void fetchRatings(String orderId, final ResponseCallback callback) {
        OrderApi service = (OrderApi)this.service;
        handle(service.getOrderFeedbacks(ApiEnvironment.instance.getHeaders(), orderId, "ratings"), callback);
    }

    public void fetchOrderFeedbackTopics(String orderProvider, final ResponseCallback callback) {
        OrderApi service = (OrderApi)this.service;
        handle(service.getOrderFeedbackTopics(ApiEnvironment.instance.getHeaders(), orderProvider), callback);
    }

    /**
     * Builds its own four headers instead of ApiEnvironment's set: a JSON content type, the key
     * from ApiConfig.refreshKey, the session language and the environment's user agent. The map is
     * rebuilt on every call, so a language changed in SessionStore applies to the next request.
     */
    public void fetchWithDefaultHeaders(final ResponseCallback callback) {
        DigitalCouponApi service = (DigitalCouponApi)this.service;
        ApiEnvironment environment = ApiEnvironment.instance;
        SessionStore session = SessionStore.getInstance();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", ApiConfig.instance.refreshKey);
        headers.put("Accept-Language", session.getLanguage());
        headers.put("User-Agent", environment.userAgent);
        handle(service.getGuestCoupons(headers), callback);
    }

    /**
     * fetchByKey and fetchByQuery both take a customer id and need code 4; one reads loyalty and
     * the other the customer record.
     */
    public void fetchByKey(String customerID, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getCustomerLoyalty(ApiEnvironment.instance.getHeaders(), customerID), callback);
    }

    public void fetchByQuery(String customerID, final ResponseCallback callback) {
        CustomerApi service = (CustomerApi)this.service;
        handle(service.getCustomer(ApiEnvironment.instance.getHeaders(), customerID), callback);
    }

    /**
     * couponId is passed as the id to getItemsById together with the fixed string "allergen";
     * needs a MenuApi client (code 9).
     */
    public void fetchAllergens(String couponId, final ResponseCallback callback) {
        MenuApi service = (MenuApi)this.service;
        handle(service.getItemsById(ApiEnvironment.instance.getHeaders(), couponId, "allergen"), callback);
    }

    /**
     * LocationApi calls take the headers last, unlike most calls here, so zoneId and then storeId
     * come first; needs code 7.
     */
    public void fetchByPair(String zoneId, String storeId, final ResponseCallback callback) {
        LocationApi service = (LocationApi)this.service;
        handle(service.getStoreAtTime(zoneId, storeId, ApiEnvironment.instance.getHeaders()), callback);
    }

    public void fetchStoreById(String storeId, final ResponseCallback callback) {
        LocationApi service = (LocationApi)this.service;
        handle(service.getStore(storeId, ApiEnvironment.instance.getHeaders()), callback);
    }

    /**
     * Gson stores a null argument as JSON null rather than leaving the key out, so the body always
     * has all four keys. Needs code 14.
     */
    public void registerDevice(final String token, final String deviceID, final String mobile, final String customerID, final ResponseCallback callback) {
        final JsonObject payload = new JsonObject();
        payload.addProperty("token", token);
        payload.addProperty("device-id", deviceID);
        payload.addProperty("customer-id", customerID);
        payload.addProperty("mobile", mobile);
        final PushNotificationApi service =  (PushNotificationApi)this.service;
        handle(service.registerDevice(ApiEnvironment.instance.getHeaders(), payload), callback);
    }

    /**
     * Here the headers come after menuId, while the other MenuApi calls take them first.
     */
    public void fetchMenuCategories(String menuId, final ResponseCallback callback) {
        MenuApi service = (MenuApi) this.service;
        handle(service.getMenuCategories(menuId, ApiEnvironment.instance.getHeaders()), callback);
    }

    /**
     * page is sent as a string, exactly as given; needs code 9.
     */
    public void fetchCategoryItems(String menuId, String categoryId, String page, final ResponseCallback callback) {
        MenuApi service = (MenuApi) this.service;
        handle(service.getCategoryItems(ApiEnvironment.instance.getHeaders(), menuId, categoryId, page), callback);
    }

    public void fetchMenuItemsByName(String menuId, String name, final ResponseCallback callback) {
        MenuApi service = (MenuApi) this.service;
        handle(service.getMenuItemsByName(ApiEnvironment.instance.getHeaders(), menuId, name), callback);
    }

    /** This needs a CmsApi instance (code 1). */
    public void fetchSliders(final ResponseCallback callback) {
        CmsApi service = (CmsApi) this.service;
        handle(service.getSliders(ApiEnvironment.instance.getHeaders()), callback);
    }

    /**
     * Has the same code 1 requirement as fetchSliders; the headers follow sliderId.
     */
    public void fetchSliderSlides(String sliderId, final ResponseCallback callback) {
        CmsApi service = (CmsApi) this.service;
        handle(service.getSliderSlides(sliderId, ApiEnvironment.instance.getHeaders()), callback);
    }

    /** This needs a LocationApi instance (code 7). */
    public void fetchLocationsPage(String page, final ResponseCallback callback) {
        // The two trailing arguments of getLocationsPage are always null here, so only the page
        // varies.
        LocationApi service = (LocationApi) this.service;
        handle(service.getLocationsPage(ApiEnvironment.instance.getHeaders(), page, null, null), callback);
    }

    /**
     * itemId and menuId go together to one MenuApi call; needs code 9.
     */
    public void fetchMenuItemWithIncludes(String menuId, String itemId, final ResponseCallback callback) {
        MenuApi service = (MenuApi) this.service;
        handle(service.getMenuItemsWithIncludes(ApiEnvironment.instance.getHeaders(), menuId, itemId), callback);
    }

    public void fetchTopMenuItems(String menuId, final ResponseCallback callback) {
        MenuApi service = (MenuApi) this.service;
        handle(service.getTopMenuItems(ApiEnvironment.instance.getHeaders(), menuId), callback);
    }

    /** This needs a PrayerTimesApi instance (code 12): whether it is prayer time at the position. */
    public void fetchPrayerTimes(String longitude, String latitude, final ResponseCallback callback) {
        // longitude is passed before latitude, in the argument order of getPrayerTimes; swapping
        // them asks about a different position.
        PrayerTimesApi service = (PrayerTimesApi) this.service;
        handle(service.getPrayerTimes(ApiEnvironment.instance.getHeaders(), longitude, latitude), callback);
    }

    /** This needs a RecentlyOrderedApi instance (code 13). */
    public void fetchRecentlyOrderedItems(final ResponseCallback callback) {
        RecentlyOrderedApi service = (RecentlyOrderedApi) this.service;
        handle(service.getRecentlyOrderedItems(ApiEnvironment.instance.getHeaders()), callback);
    }
}
