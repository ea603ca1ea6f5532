package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import api.SessionStore;
import preferences.AppPreferences;

/**
 * The signed-in customer: the customer resource, its loyalty balance, the social provider's access
 * token and the device id, kept in the "CustomerSession" preferences. The customer's session token
 * goes to the SessionStore, which signs the requests.
 */
public final class CustomerSession {
    private static CustomerSession instance;
    public final SharedPreferences preferences;

    private CustomerSession(Context context) {
        preferences = context.getSharedPreferences("CustomerSession", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new CustomerSession(context.getApplicationContext());
    }

    public static synchronized CustomerSession getInstance() {
        return instance;
    }

    public synchronized Customer getCustomer() {
        String json = preferences.getString("Customer", null);
        return json == null ? null : new Gson().fromJson(json, Customer.class);
    }

    /** Stores the customer; a customer resource that carries a token (a sign-in reply) also signs the session in. */
    public synchronized void setCustomer(Customer customer) {
        preferences.edit().putString("Customer", new Gson().toJson(customer)).apply();
        String token = customer.getAttributes().getToken();
        if (token != null && !token.isEmpty()) {
            SessionStore.getInstance().saveToken(token);
        }
    }

    public boolean isLoggedIn() {
        return getCustomer() != null;
    }

    public synchronized void clearCustomer() {
        preferences.edit().remove("Customer").remove("Loyalty").remove("AccessToken").apply();
        SessionStore.getInstance().clearToken();
    }

    public synchronized String getAccessToken() {
        return preferences.getString("AccessToken", "");
    }

    public synchronized void setAccessToken(String token) {
        preferences.edit().putString("AccessToken", token).apply();
    }

    /** The session token that signs this customer's requests, or "". */
    public String getAuthToken() {
        String token = ((SharedPreferences) SessionStore.getInstance().delegate).getString("Solo.Token", null);
        return token == null ? "" : token;
    }

    public synchronized String getDeviceId() {
        return preferences.getString("DeviceId", "");
    }

    public synchronized void setDeviceId(String deviceId) {
        preferences.edit().putString("DeviceId", deviceId).apply();
    }

    /** The push registration token; empty until a push service hands one over. */
    public synchronized String getPushToken() {
        return preferences.getString("PushToken", "");
    }

    public synchronized Loyalty getLoyalty() {
        String json = preferences.getString("Loyalty", null);
        return json == null ? null : new Gson().fromJson(json, Loyalty.class);
    }

    public synchronized void setLoyalty(Loyalty loyalty) {
        preferences.edit().putString("Loyalty", new Gson().toJson(loyalty)).apply();
    }

    /** The signed-in customer's id, or null. */
    public String getCustomerId() {
        Customer customer = getCustomer();
        return customer == null ? null : customer.getId();
    }

    /** The order being tracked on the home screen, or null. */
    public String getCurrentOrder() {
        return preferences.getString("CurrentOrder", null);
    }

    public void clearCart() {
        AppPreferences.getInstance().saveCart(new org.json.JSONArray());
    }

    public int getItemCount() {
        return AppPreferences.getInstance().getCartCount();
    }

    /** The promotion applied to the cart (the validated campaign), or null. */
    public com.ixravel.solosdk.api.models.objects.Campaign getPromotion() {
        return AppPreferences.getInstance().getAppliedCampaign();
    }

    public void setPromotion(com.ixravel.solosdk.api.models.objects.Campaign promotion) {
        AppPreferences.getInstance().setAppliedCampaign(promotion);
    }

    public void setPromotionCode(String code) {
        AppPreferences.getInstance().setCouponCode(code);
    }

    public void setPromotionDiscount(String discount) {
        preferences.edit().putString("PromotionDiscount", discount).apply();
    }

    public void setPromotionItems(String items) {
        preferences.edit().putString("PromotionItems", items).apply();
    }
}
