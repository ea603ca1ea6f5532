package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Address;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import assets.JsonAssets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored state: the concept key, onboarding and guest flags, and the application
 * configuration with its translations as the server last sent them.
 */
public final class AppPreferences {
    private static AppPreferences instance;
    public final SharedPreferences preferences;
    private final String defaultKey;
    private Application config;
    private JSONObject translations;
    private MenuCategory pendingMenuCategory;
    private MenuItem pendingMenuItem;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        defaultKey = context.getString(R.string.app_key);
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static synchronized AppPreferences getInstance() {
        return instance;
    }

    public String getKey() {
        return preferences.getString("Key", defaultKey);
    }

    public boolean isOnboardingComplete() {
        return preferences.getBoolean("Onboarding", false);
    }

    public boolean isGuestMode() {
        return preferences.getBoolean("GuestMode", false);
    }

    /** Keeps the application resource of a GET applications response. */
    public void saveApplication(JSONObject response) {
        JSONObject application = response.optJSONObject("data");
        JSONArray list = response.optJSONArray("data");
        if (application == null && list != null) {
            application = list.optJSONObject(0);
        }
        if (application != null) {
            preferences.edit().putString("Application", application.toString()).putString("Brand", brand(response, application)).apply();
            config = null;
            translations = null;
        }
    }

    /** The concept resource the response includes for the application (its brand), or null. */
    private static String brand(JSONObject response, JSONObject application) {
        JSONObject concept = application.optJSONObject("relationships") == null ? null
                : application.optJSONObject("relationships").optJSONObject("concept");
        JSONArray included = response.optJSONArray("included");
        for (int i = 0; concept != null && included != null && i < included.length(); i++) {
            JSONObject resource = included.optJSONObject(i);
            if ("concepts".equals(resource.optString("type")) && concept.optJSONObject("data") != null
                    && concept.optJSONObject("data").optString("id").equals(resource.optString("id"))) {
                return resource.toString();
            }
        }
        return null;
    }

    /** The brand: the concept of the application as the backend's config last gave it, or null before the first. */
    public Concept.Resource getBrand() {
        return new Gson().fromJson(preferences.getString("Brand", "null"), Concept.Resource.class);
    }

    public Application getConfig() {
        if (config == null) {
            config = new Gson().fromJson(preferences.getString("Application", "{}"), Application.class);
        }
        return config;
    }

    public String getPrimaryColor() {
        return attributes().optString("primary-color", "#C8102E");
    }

    private JSONObject attributes() {
        try {
            JSONObject attributes = new JSONObject(preferences.getString("Application", "{}")).optJSONObject("attributes");
            return attributes == null ? new JSONObject() : attributes;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getTranslation(String key) {
        return getTranslation(key, "");
    }

    public String getTranslation(String key, String fallback) {
        if (translations == null) {
            JSONObject found = attributes().optJSONObject("translations");
            translations = found == null ? new JSONObject() : found;
        }
        return translations.optString(key, fallback);
    }

    public OrderType getOrderType() {
        return OrderType.fromInt(preferences.getInt("OrderType", 0));
    }

    public void setOrderType(OrderType orderType) {
        preferences.edit().putInt("OrderType", orderType.getValue()).apply();
    }

    /** Whether the upsell page is offered before payment. */
    public void setShowUpsells(boolean show) {
        preferences.edit().putBoolean("ShowUpsells", show).apply();
    }

    /** The store the user picked for the order, or null. */
    public Store getStore() {
        String json = preferences.getString("Store", null);
        return json == null ? null : new Gson().fromJson(json, Store.class);
    }

    /** Keeps the store; one with another menu than the kept store's has the menu screen load its menu again ("reload_different_menu"). */
    public void setStore(Store store) {
        Store kept = getStore();
        boolean differentMenu = kept != null && store != null && !java.util.Objects.equals(kept.getAttributes().getMenuId(), store.getAttributes().getMenuId());
        preferences.edit().putString("Store", store == null ? null : new Gson().toJson(store))
                .putBoolean("reload_different_menu", differentMenu || preferences.getBoolean("reload_different_menu", false)).apply();
    }

    public boolean isStoreSelected() {
        return preferences.contains("Store");
    }

    public static String getStoreId() {
        Store store = getInstance().getStore();
        return store == null ? null : store.getId();
    }

    public Address getDeliveryAddress() {
        String json = preferences.getString("DeliveryAddress", null);
        return json == null ? null : new Gson().fromJson(json, Address.class);
    }

    public void setDeliveryAddress(Address address) {
        preferences.edit().putString("DeliveryAddress", address == null ? null : new Gson().toJson(address)).apply();
    }

    public String getDeliveryAddressLine() {
        return preferences.getString("DeliveryAddressLine", null);
    }

    /** A category and item to open once the menu screen shows (set by links into the app). */
    public MenuCategory getPendingMenuCategory() {
        return pendingMenuCategory;
    }

    public void setPendingMenuCategory(MenuCategory category) {
        pendingMenuCategory = category;
    }

    public MenuItem getPendingMenuItem() {
        return pendingMenuItem;
    }

    public void setPendingMenuItem(MenuItem item) {
        pendingMenuItem = item;
    }

    /** The cart lines: {"item-id", "category-id", "name", "price", "quantity"}. */
    public JSONArray getCart() {
        return getCart("Cart");
    }

    /** Cart lines kept under the key: "Cart", or "OrderCart" (those of the order placed last, which emptied the cart). */
    public JSONArray getCart(String key) {
        try {
            return new JSONArray(preferences.getString(key, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public void saveCart(JSONArray cart) {
        preferences.edit().putString("Cart", cart.toString()).apply();
    }

    /** The number of items in the cart, every line counted by its quantity. */
    public int getCartCount() {
        JSONArray cart = getCart();
        int count = 0;
        for (int i = 0; i < cart.length(); i++) {
            count += cart.optJSONObject(i).optInt("quantity");
        }
        return count;
    }

    private final Context context;

    public void setKey(String key) {
        preferences.edit().putString("Key", key).apply();
    }

    /**
     * The concept of the stored key: the brand the backend's config gave for it, else (before the app has
     * asked for that key's config) the one among the app's concepts (assets/concepts.json), else the first.
     */
    public Concept getConcept() {
        Concept.Resource brand = getBrand();
        if (brand != null && getKey().equals(brand.getAttributes().getKey())) {
            return brand.getAttributes();
        }
        JsonArray data = JsonParser.parseString(JsonAssets.loadJson(context, "concepts.json").optJSONArray("data").toString()).getAsJsonArray();
        Concept found = null;
        for (JsonElement entry : data) {
            Concept concept = new Gson().fromJson(entry.getAsJsonObject().get("attributes"), Concept.class);
            concept.setId(entry.getAsJsonObject().get("id").getAsString());
            if (found == null || getKey().equals(concept.getKey())) {
                found = concept;
            }
            if (getKey().equals(concept.getKey())) {
                break;
            }
        }
        return found;
    }

    /** The customer's saved payment cards as last fetched. */
    public ArrayList<CustomerCard> getSavedCards() {
        ArrayList<CustomerCard> cards = new Gson().fromJson(preferences.getString("SavedCards", "[]"),
                new TypeToken<ArrayList<CustomerCard>>() { }.getType());
        return cards == null ? new ArrayList<>() : cards;
    }

    public void setSavedCardsCache(String json) {
        preferences.edit().putString("SavedCards", json).apply();
    }

    /** The customer's recent orders response kept at sign-in. */
    public void setCustomerCache(String json) {
        preferences.edit().putString("CustomerCache", json).apply();
    }

    public void setIntegration(Integration integration) {
        preferences.edit().putString("Integration", new Gson().toJson(integration)).apply();
    }

    public String getOrderDeliveryAddress() {
        return preferences.getString("OrderDeliveryAddress", null);
    }

    public String getOrderDeliveryInstructions() {
        return preferences.getString("OrderDeliveryInstructions", "");
    }

    /** The address chosen for delivery, which the next sign-in adds to the account (AuthCallback, AuthResponseHandler). */
    public void setOrderDeliveryAddress(Address address) {
        com.ixravel.solosdk.api.models.objects.AddressAttributes a = address.getAttributes();
        preferences.edit().putString("OrderDeliveryAddress", a.getLine1()).putString("OrderDeliveryLabel", a.getLabel())
                .putString("OrderDeliveryLatitude", String.valueOf(a.getLat())).putString("OrderDeliveryLongitude", String.valueOf(a.getLng()))
                .putString("OrderDeliveryTelephone", a.getTelephone()).putString("OrderDeliveryInstructions", a.getInstructions()).apply();
    }

    public void setCouponsCache(String json) {
        preferences.edit().putString("CouponsCache", json).apply();
    }

    public void setCampaignsCache(String json) {
        preferences.edit().putString("CampaignsCache", json).apply();
    }

    public void setCampaignCache(String json) {
        preferences.edit().putString("CampaignCache", json).apply();
    }

    public Set<String> getFavoriteIds() {
        return new HashSet<>(preferences.getStringSet("FavoriteIds", new HashSet<>()));
    }

    public void setFavoriteIds(Set<String> ids) {
        preferences.edit().putStringSet("FavoriteIds", ids).apply();
    }

    /** The session token of the signed-in customer, or null. */
    public static String getAuthToken() {
        return ((SharedPreferences) api.SessionStore.getInstance().delegate).getString("Solo.Token", null);
    }

    /** The payment method chosen at checkout (NONE until one is). */
    public com.ixravel.solosdk.api.models.objects.PaymentType getPaymentType() {
        String value = preferences.getString("PaymentType", "");
        for (com.ixravel.solosdk.api.models.objects.PaymentType type : com.ixravel.solosdk.api.models.objects.PaymentType.values()) {
            if (type.getValue().equals(value)) return type;
        }
        return com.ixravel.solosdk.api.models.objects.PaymentType.NONE;
    }

    public void setPaymentType(com.ixravel.solosdk.api.models.objects.PaymentType type) {
        preferences.edit().putString("PaymentType", type.getValue()).apply();
    }

    /** The loyalty points an order total earns: one a whole unit, as the payment presenter counts them. */
    public int calculateEarnedPoints(String orderTotal) {
        return (int) Math.floor(Double.parseDouble(orderTotal));
    }

    /** The dine-in table number, "" when none was given. */
    public String getTableNumber() {
        return preferences.getString("TableNumber", "");
    }

    /** Whether menu prices include VAT (the application's vat-type "inclusive"). */
    public boolean isTaxInclusive() {
        Application.Attributes attributes = getConfig().getAttributes();
        return attributes == null || attributes.getSettings() == null || !"exclusive".equals(attributes.getSettings().getVatType());
    }

    /** The card brands the gateway takes ("mada", "visa", "mastercard"); empty: all. */
    public ArrayList<String> getCardBrands() {
        ArrayList<String> brands = new ArrayList<>();
        JSONArray list = attributes().optJSONArray("card-brands");
        for (int i = 0; list != null && i < list.length(); i++) brands.add(list.optString(i));
        return brands;
    }

    /** The concept's supported country (with the Tap key), or null. */
    public com.ixravel.country.SupportedCountry getSupportedCountry() {
        JSONObject country = attributes().optJSONObject("supported-country");
        return country == null ? null : new Gson().fromJson(country.toString(), com.ixravel.country.SupportedCountry.class);
    }

    /** Sets the order notes (see getNotes). */
    public void setOrderNote(String note) {
        preferences.edit().putString("Notes", note).apply();
    }

    /** The token of the saved card chosen for card payments, "" when none. */
    public String getSavedCardToken() {
        return preferences.getString("SavedCardToken", "");
    }

    public Application.Settings getSettings() {
        return getConfig().getAttributes().getSettings();
    }

    /** The id of the application (the business) the app serves. */
    public String getBusinessId() {
        try {
            return new JSONObject(preferences.getString("Application", "{}")).optString("id");
        } catch (Exception e) {
            return "";
        }
    }

    public void setDriverMobile(String mobile) {
        preferences.edit().putString("DriverMobile", mobile).apply();
    }

    /** The loyalty points an order will earn, kept when it was placed. */
    public int getLoyaltyPointsForOrder(String orderId) {
        return preferences.getInt("LoyaltyPointsEarnable_" + orderId, 0);
    }

    /** The cart lines as menu items: the item a line keeps (with its choices), else one built from the line; quantity from the line. */
    public java.util.ArrayList<MenuItem> getCartItems() {
        return getCartItems(getCart());
    }

    public java.util.ArrayList<MenuItem> getCartItems(JSONArray cart) {
        java.util.ArrayList<MenuItem> items = new java.util.ArrayList<>();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.optJSONObject(i);
            JSONObject item = line.optJSONObject("item");
            if (item == null) {
                item = new JSONObject();
                try {
                    item.put("id", line.optString("item-id")).put("attributes", new JSONObject().put("name", line.optString("name"))
                            .put("price", line.optDouble("price")).put("category-id", line.optString("category-id")));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            MenuItem menuItem = new Gson().fromJson(item.toString(), MenuItem.class);
            menuItem.getAttributes().setQuantity(line.optInt("quantity"));
            items.add(menuItem);
        }
        return items;
    }

    /** The order notes the customer wrote for the kitchen. */
    public String getNotes() {
        return preferences.getString("Notes", "");
    }

    public String getCouponCode() {
        return preferences.getString("CouponCode", null);
    }

    public void setCouponCode(String code) {
        preferences.edit().putString("CouponCode", code).apply();
    }

    /** The campaign the customer chose for the cart, or null. */
    public com.ixravel.solosdk.api.models.objects.Campaign getCampaign() {
        return new Gson().fromJson(preferences.getString("Campaign", "null"), com.ixravel.solosdk.api.models.objects.Campaign.class);
    }

    public void setCampaign(com.ixravel.solosdk.api.models.objects.Campaign campaign) {
        preferences.edit().putString("Campaign", new Gson().toJson(campaign)).apply();
    }

    /** The chosen campaign as the server validated it for the cart (with its discount), or null. */
    public com.ixravel.solosdk.api.models.objects.Campaign getAppliedCampaign() {
        return new Gson().fromJson(preferences.getString("AppliedCampaign", "null"), com.ixravel.solosdk.api.models.objects.Campaign.class);
    }

    public void setAppliedCampaign(com.ixravel.solosdk.api.models.objects.Campaign campaign) {
        preferences.edit().putString("AppliedCampaign", new Gson().toJson(campaign)).apply();
    }

    /** The delivery point picked on the map ("lat,lng"), or null. */
    public String getDeliveryLocation() {
        return preferences.getString("DeliveryLocation", null);
    }

    /** The car picked for curbside pickup, or null. */
    public com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar getSelectedCar() {
        return new Gson().fromJson(preferences.getString("Car", "null"), com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar.class);
    }

    public void setSelectedCar(com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar car) {
        preferences.edit().putString("Car", car == null ? null : new Gson().toJson(car)).apply();
    }

    /** The device position last found ("lat" and "lng" as text), null until one is. */
    public String getCurrentLatitude() {
        return preferences.getString("CurrentLatitude", null);
    }

    public void setCurrentLatitude(String latitude) {
        preferences.edit().putString("CurrentLatitude", latitude).apply();
    }

    public String getCurrentLongitude() {
        return preferences.getString("CurrentLongitude", null);
    }

    public void setCurrentLongitude(String longitude) {
        preferences.edit().putString("CurrentLongitude", longitude).apply();
    }

    /** Whether the order type screen asks for a type when none is chosen (the application's "order-type-prompt"). */
    public boolean isOrderTypePromptEnabled() {
        return attributes().optBoolean("order-type-prompt", false);
    }

    public void setTableNumber(String tableNumber) {
        preferences.edit().putString("TableNumber", tableNumber).apply();
    }

    /** The store of the order, which a saved table number belongs to. */
    public static String getContextId() {
        return getStoreId();
    }
}
