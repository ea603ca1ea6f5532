package ordertype;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AddressAttributes;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import api.ResponseCallback;
import app.api.ApiClient;
import app.api2.CustomerApi;
import app.api2.LocationApi;
import app.dispatch.ApiEnvironment;
import app.fetch.MultiTaskRunner;
import app.location.LocationTracker;
import app.order.OrderTypeAddressLambda;
import preferences.AppPreferences;
import storage.CustomerSession;

/**
 * The order type screen's presenter: the stores (all pages, nearest first once the device position
 * is known) for pickup and dine-in, the customer's addresses for delivery, and the chosen type,
 * store and address kept for the order. The cart's unavailable items and an order's status steps
 * are kept here too.
 */
public class OrderTypePresenterImpl implements OrderTypePresenter {
    public final LinkedHashMap<String, MenuItem> unavailableItems = new LinkedHashMap<>();
    public final ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
    public OrderTypeView view;
    public final ArrayList<Store> pickupStores = new ArrayList<>();
    public final ArrayList<Store> dineInStores = new ArrayList<>();
    public final ArrayList<Store> elvetroStores = new ArrayList<>();
    public final ArrayList<Address> bookmarkedAddresses = new ArrayList<>();
    public final ArrayList<Address> otherAddresses = new ArrayList<>();
    /** The number of stores the server has (all pages). */
    public int totalStoreCount;
    public boolean isRefreshing;
    /** The list the latest store load collects into; an older load's pages are dropped. */
    private ArrayList<Store> currentStoreLoad;

    public OrderTypePresenterImpl() {
    }

    public OrderTypePresenterImpl(OrderTypeView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /** Loads the stores and, for a signed-in customer, the addresses. */
    @Override
    public void loadData(boolean refresh) {
        isRefreshing = true;
        loadStores(1, new ArrayList<>());
        if (CustomerSession.getInstance().isLoggedIn()) {
            loadAddresses();
        } else {
            view.showAddresses(bookmarkedAddresses, otherAddresses);
        }
    }

    public void refresh(int page) {
        loadData(true);
    }

    /** Loads the stores from this page on. */
    public void loadStores(int page) {
        loadStores(page, new ArrayList<>());
    }

    /** Collects the stores page by page; the server sorts them by distance from the position sent. */
    void loadStores(final int page, final ArrayList<Store> collected) {
        currentStoreLoad = collected;
        AppPreferences preferences = AppPreferences.getInstance();
        ApiClient client = ApiClient.createStoreApi();
        client.handle(((LocationApi) client.service).getLocations(ApiEnvironment.instance.getHeaders(), String.valueOf(page),
                preferences.getCurrentLatitude(), preferences.getCurrentLongitude(), null, "facilities"), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (collected != currentStoreLoad) return;
                JSONObject document = (JSONObject) response;
                JSONArray data = document.optJSONArray("data");
                HashMap<String, Facility> facilities = new HashMap<>();
                JSONArray included = document.optJSONArray("included");
                for (int i = 0; included != null && i < included.length(); i++) {
                    JSONObject resource = included.optJSONObject(i);
                    if ("facilities".equals(resource.optString("type"))) {
                        facilities.put(resource.optString("id"), new Gson().fromJson(resource.toString(), Facility.class));
                    }
                }
                for (int i = 0; data != null && i < data.length(); i++) {
                    Store store = Store.parseStore(data.optJSONObject(i));
                    ArrayList<Facility> storeFacilities = new ArrayList<>();
                    for (String id : store.getFacilitiesIds()) {
                        if (facilities.containsKey(id)) storeFacilities.add(facilities.get(id));
                    }
                    store.setFacilities(storeFacilities);
                    collected.add(store);
                }
                JSONObject pagination = document.optJSONObject("meta") == null ? null : document.optJSONObject("meta").optJSONObject("pagination");
                if (pagination != null && page < pagination.optInt("total-pages", 1)) {
                    loadStores(page + 1, collected);
                    return;
                }
                totalStoreCount = pagination == null ? collected.size() : pagination.optInt("total", collected.size());
                pickupStores.clear();
                pickupStores.addAll(collected);
                dineInStores.clear();
                dineInStores.addAll(collected);
                elvetroStores.clear();
                for (Store store : collected) {
                    if (store.getAttributes().getElvetroEnabled() == 1) elvetroStores.add(store);
                }
                isRefreshing = false;
                view.showStores(pickupStores, elvetroStores);
            }

            @Override
            public void onError(Object error) {
                isRefreshing = false;
                view.showErrorMessage(String.valueOf(error));
            }
        });
    }

    /** The customer's addresses: those with a label are bookmarked, the others were used before. */
    void loadAddresses() {
        ApiClient.createProductApi().fetchPageOne(CustomerSession.getInstance().getCustomerId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                bookmarkedAddresses.clear();
                otherAddresses.clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    Address address = Address.parseAddress(data.optJSONObject(i));
                    String label = address.getAttributes().getLabel();
                    (label == null || label.isEmpty() ? otherAddresses : bookmarkedAddresses).add(address);
                }
                view.showAddresses(bookmarkedAddresses, otherAddresses);
            }

            @Override
            public void onError(Object error) {
                view.showAddresses(bookmarkedAddresses, otherAddresses);
            }
        });
    }

    public int getAddressCount() {
        return bookmarkedAddresses.size() + otherAddresses.size();
    }

    /** The store at index of the dine-in or the pickup list, null past its end. */
    public Store getStore(int index, boolean dineIn) {
        ArrayList<Store> stores = dineIn ? dineInStores : pickupStores;
        return index >= 0 && index < stores.size() ? stores.get(index) : null;
    }

    /** A tap on a store row: the screen selects it. */
    public void onStoreClicked(int index, boolean dineIn) {
        Store store = getStore(index, dineIn);
        if (store != null) {
            view.showStore(index, store, false);
        }
    }

    /** A tap on an address row: it is picked for delivery (bookmark dialog, if any, dismissed). */
    public void onAddressClicked(Address address) {
        OrderTypeFragment fragment = (OrderTypeFragment) view;
        new MultiTaskRunner(1, fragment.getActivity(), fragment, address).invoke();
    }

    public void refreshCart() {
        view.update();
    }

    public void clearOrder() {
        unavailableItems.clear();
    }

    /**
     * Chooses the store at index for pickup or dine-in; the cart is then checked against what the device keeps of
     * the store's menu (DispatchRunnable 21), which lists the items it lacks or confirms the store and leaves the screen.
     */
    public void selectStore(int index, boolean dineIn) {
        Store store = getStore(index, dineIn);
        if (store == null) {
            return;
        }
        // a pickup that the screen confirmed as curbside stays curbside
        AppPreferences.getInstance().setOrderType(dineIn ? OrderType.DINE_IN
                : AppPreferences.getInstance().getOrderType() == OrderType.ELVETRO ? OrderType.ELVETRO : OrderType.PICKUP);
        AppPreferences.getInstance().setStore(store);
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(new app.dispatch.DispatchRunnable(21, this, AppPreferences.getInstance().getCartItems(), store.getId()));
    }

    /** Delivery to the address: the first store that delivers there serves it; none is an error. */
    public void validateDeliveryAddress(final Address address) {
        ApiClient client = ApiClient.createStoreApi();
        client.handle(((LocationApi) client.service).getAddressLocations(CustomerSession.getInstance().getCustomerId(), address.getId(),
                ApiEnvironment.instance.getHeaders()), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                if (data == null || data.length() == 0) {
                    finish(AppPreferences.getInstance().getTranslation("address_out_of_delivery_area",
                            "Sorry, we do not deliver to this address yet."), 1);
                    return;
                }
                AppPreferences.getInstance().setOrderType(OrderType.DELIVERY);
                AppPreferences.getInstance().setStore(Store.parseStore(data.optJSONObject(0)));
                AppPreferences.getInstance().setDeliveryAddress(address);
                AppPreferences.getInstance().setOrderDeliveryAddress(address);
                finish(address.getAttributes().getLine1(), 0);
            }

            @Override
            public void onError(Object error) {
                finish(String.valueOf(error), 1);
            }
        });
    }

    /** Adds the address to the customer's and confirms it for delivery. */
    public void saveAddress(Address address) {
        saveAddress(true, address, true);
    }

    /**
     * Adds the address (with its label) to the customer's, or labels one of the customer's (it has an
     * id); the address is then picked for delivery, and the lists reload.
     */
    public void saveAddress(boolean confirm, Address address, boolean refresh) {
        AddressAttributes a = address.getAttributes();
        CreateCustomerAddressBody body = new CreateCustomerAddressBody("", a.getLabel(), "", "", "", "", "", a.getLine1(),
                a.getLat(), a.getLng(), "", a.getInstructions(), "");
        ApiClient client = ApiClient.createProductApi();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                Address saved = Address.parseAddress(((JSONObject) response).optJSONObject("data"));
                OrderTypeFragment fragment = (OrderTypeFragment) view;
                if (fragment.getActivity() != null) {
                    ((com.ixravel.base.BaseActivity) fragment.getActivity()).dismissDialogs();
                }
                loadAddresses();
                onAddressClicked(saved);
            }

            @Override
            public void onError(Object error) {
                finish(String.valueOf(error), 1);
            }
        };
        if (address.getId() == null) {
            client.createCustomerAddress(body, CustomerSession.getInstance().getCustomerId(), callback);
        } else {
            client.handle(((CustomerApi) client.service).updateCustomerAddress(ApiEnvironment.instance.getHeaders(),
                    CustomerSession.getInstance().getCustomerId(), address.getId(), new UpdateCustomerAddressBody(a.getLabel())), callback);
        }
    }

    /** Starts location updates; the first position reloads the stores nearest first. */
    public void requestLocation(final LocationTracker tracker) {
        tracker.callback = location -> {
            tracker.callback = null;
            tracker.stopUpdates();
            AppPreferences.getInstance().setCurrentLatitude(String.valueOf(location.getLatitude()));
            AppPreferences.getInstance().setCurrentLongitude(String.valueOf(location.getLongitude()));
            view.showUserLocation(new LatLng(location.getLatitude(), location.getLongitude()), "");
            view.onRefreshComplete();
            loadStores(1, new ArrayList<>());
        };
        tracker.startUpdates();
    }

    /** Position of the store with this id in the pickup list, -1 when it is not there. */
    public int indexOfStore(String storeId) {
        for (int i = 0; i < pickupStores.size(); i++) {
            if (pickupStores.get(i).getId().equals(storeId)) {
                return i;
            }
        }
        return -1;
    }

    /** The cart has nothing the store lacks: delivery to the chosen address goes on. */
    public void continueWithDelivery() {
        validateDeliveryAddress(AppPreferences.getInstance().getDeliveryAddress());
    }

    /** The cart has nothing the store lacks: the chosen store is confirmed. */
    public void continueWithPickup() {
        Store store = AppPreferences.getInstance().getStore();
        finish(store.getAttributes().getName(), 0);
    }

    /** The unavailable items dialog's yes: the listed items leave the cart, and the order goes on as the check would have. */
    public void removeUnavailableItems() {
        JSONArray cart = AppPreferences.getInstance().getCart();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            if (!unavailableItems.containsKey(cart.optJSONObject(i).optString("item-id"))) {
                kept.put(cart.optJSONObject(i));
            }
        }
        AppPreferences.getInstance().saveCart(kept);
        unavailableItems.clear();
        view.onItemRemovedFromCart();
        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY) {
            continueWithDelivery();
        } else {
            continueWithPickup();
        }
    }

    /** Kind 0: the choice is made (logged, screen left); kind 1: text is an error shown in an alert. */
    void finish(String text, int kind) {
        if (view instanceof OrderTypeFragment) {
            Activity activity = ((OrderTypeFragment) view).getActivity();
            if (activity != null) {
                new OrderTypeAddressLambda((OrderTypeFragment) view, text, kind).invoke(activity);
            }
        }
    }
}
