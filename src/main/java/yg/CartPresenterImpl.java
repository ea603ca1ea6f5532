/*
 * Keeps the cart's items in memory, loaded from and written back to AppPreferences, and drives a
 * CartView from them. loadCart shows the stored lines at once, then fetches the same ids from the
 * server. On the main thread, that answer refreshes item details, marks items the store or order
 * type cannot serve, saves, recomputes totals and asks for eligible campaigns. Every quantity or
 * line change goes through changed(), which saves, refreshes, refetches campaigns and revalidates
 * the applied campaign. A campaign or coupon is validated against cartBody(), and the server's
 * answer becomes the applied campaign whose discount refresh subtracts.
 */
package yg;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import api.ResponseCallback;
import app.api.ApiClient;
import app.data2.FacilityStore;
import app.dispatch.ApiEnvironment;
import json.JsonMapper;
import menu.MenuPresenterImpl;
import ordertype.OrderTypePresenter;
import preferences.AppPreferences;
import services.PromotionsService;
import settings.LocaleManager;

/**
 * The cart: its items (kept in AppPreferences), checked against the menu for the store and order
 * type; the campaigns it is eligible for, and the one applied with the discount the server allows.
 */
public final class CartPresenterImpl implements CartPresenter, OrderTypePresenter {
    /**
     * Set once; the constructor also registers this presenter with it, so the view holds its
     * presenter before any other call.
     */
    public final CartView view;
    /**
     * Cart lines in list order; a position from the view indexes this list, and one item id can
     * appear on several lines.
     */
    public final ArrayList<MenuItem> menuItems = new ArrayList<>();
    /** Items the store no longer serves, by item id. */
    public final LinkedHashMap<String, MenuItem> unavailableItems = new LinkedHashMap<>();
    /** Items not served for the chosen order type, by item id. */
    public final LinkedHashMap<String, MenuItem> orderTypeDisabledItems = new LinkedHashMap<>();
    /**
     * Eligible campaigns from the last successful fetchCampaigns; a failed fetch leaves the
     * previous list in place.
     */
    public final ArrayList<Campaign> campaigns = new ArrayList<>();
    /**
     * Recomputed by refresh on every change; total = subtotal - discount + deliveryPrice.
     */
    public double subtotal;
    public double discount;
    public double deliveryPrice;
    public double total;
    /**
     * Network callbacks post through this handler, so fields and the view are only changed on the
     * main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public CartPresenterImpl(CartView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public int getMenuItemCount() {
        return menuItems.size();
    }

    /** Shows the stored cart, then checks it against the menu and looks for campaigns. */
    @Override
    public void loadCart() {
        // Replaces any previous lines with the stored cart, so calling loadCart again does not
        // duplicate them.
        menuItems.clear();
        menuItems.addAll(AppPreferences.getInstance().getCartItems());
        // Shown before the server answers, so stored prices appear at once; an empty cart stops
        // here with the empty state shown.
        refresh();
        if (menuItems.isEmpty()) {
            return;
        }
        // Builds comma-separated ids, e.g. items a, b, a give "a,b,a"; duplicate ids are sent as
        // they are.
        StringBuilder ids = new StringBuilder();
        for (MenuItem item : menuItems) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
        }
        ApiClient.getSharedInstance().fetchAllergens(ids.toString(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Parsed on the callback's thread; only the parsed list is handed to the main
                // thread.
                ArrayList<MenuItem> served = MenuPresenterImpl.parseList(response, MenuItem.class);
                main.post(() -> {
                    // Order matters: checkItems may replace lines with fresher details, so save
                    // and refresh follow it, and the campaign requests then read the refreshed
                    // subtotal through cartBody.
                    checkItems(served);
                    save();
                    refresh();
                    fetchCampaigns();
                    // A campaign kept from earlier is validated again against this cart, and a
                    // failure there removes it.
                    if (AppPreferences.getInstance().getCampaign() != null) {
                        validate(AppPreferences.getInstance().getCampaign(), null);
                    }
                });
            }

            @Override
            public void onError(Object error) {
                // On failure the stored lines stay shown with no items marked as unserved.
                main.post(() -> view.showErrorMessage(errorText(error)));
            }
        });
    }

    /** Plain lines take the item's details from the menu; items the store or order type cannot serve are noted. */
    private void checkItems(List<MenuItem> served) {
        // Read once; with no store chosen, only presence in the answer and the enabled flag decide
        // availability.
        String storeId = AppPreferences.getStoreId();
        // Cleared so that items now served again are no longer reported.
        unavailableItems.clear();
        orderTypeDisabledItems.clear();
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            MenuItem found = null;
            // There is no break, so if the answer holds the same id twice, the last match wins.
            for (MenuItem s : served) {
                if (s.getId().equals(item.getId())) {
                    found = s;
                }
            }
            // Lines whose image is null are replaced by the served item, keeping only the line's
            // quantity and notes; other lines keep their own data.
            if (found != null && item.getImage() == null) {
                // The Gson round trip makes an independent copy, so later quantity or notes
                // changes leave the served list untouched.
                MenuItem details = JsonMapper.getGson().fromJson(JsonMapper.getGson().toJson(found), MenuItem.class);
                details.getAttributes().setQuantity(item.getAttributes().getQuantity());
                details.getAttributes().setNotes(item.getAttributes().getNotes());
                menuItems.set(i, item = details);
            }
            // An item is unavailable when it is missing, disabled, or excluded or out of stock at
            // the chosen store; it lands in at most one map, and unavailability is checked first.
            if (found == null || found.getEnabled() == 0 || storeId != null
                    && (found.getExcludedLocations().contains(storeId) || found.getOutOfStockLocations().contains(storeId))) {
                unavailableItems.put(item.getId(), item);
            } else if (disabledForOrderType(found)) {
                orderTypeDisabledItems.put(item.getId(), item);
            }
        }
    }

    /** Whether the chosen order type leaves the item out: delivery by its delivery flag, the others by its pickup flag. */
    public static boolean disabledForOrderType(MenuItem item) {
        OrderType orderType = AppPreferences.getInstance().getOrderType();
        // With DELIVERY and disableForDelivery 1, the item is excluded even when disableForPickup
        // is 0; with NONE, nothing is excluded.
        return orderType == OrderType.DELIVERY ? item.getDisableForDelivery() == 1
                : orderType != OrderType.NONE && item.getDisableForPickup() == 1;
    }

    /** Writes the items back as cart lines, each with its unit price and the item itself. */
    private void save() {
        JSONArray cart = new JSONArray();
        try {
            for (MenuItem item : menuItems) {
                // Each line stores the unit price from calculatePrice, not multiplied by quantity,
                // alongside the whole item serialised with Gson.
                cart.put(new JSONObject().put("item-id", item.getId()).put("category-id", item.getAttributes().getCategoryId())
                        .put("name", item.getName(LocaleManager.getInstance().getLanguage())).put("price", calculatePrice(-1, item))
                        .put("quantity", item.getAttributes().getQuantity()).put("item", new JSONObject(JsonMapper.getGson().toJson(item))));
            }
        } catch (JSONException e) {
            // A JSONException here can only come from a non-finite number such as a NaN price; it
            // is rethrown unchecked, so a partial cart is never saved.
            throw new IllegalStateException(e);
        }
        AppPreferences.getInstance().saveCart(cart);
    }

    /** Subtotal, discount (never above the subtotal), delivery charge and total, then the view. */
    private void refresh() {
        // The subtotal sums unit price times quantity: lines of 5.00 × 2 and 3.50 × 1 give 13.50,
        // with a count of 3.
        subtotal = 0;
        int count = 0;
        for (MenuItem item : menuItems) {
            subtotal += calculatePrice(-1, item) * item.getAttributes().getQuantity();
            count += item.getAttributes().getQuantity();
        }
        Campaign applied = AppPreferences.getInstance().getAppliedCampaign();
        // For example, a discount of 20 on a 13.50 subtotal is capped at 13.50, so the total
        // before delivery never goes negative.
        discount = applied == null ? 0 : Math.min(applied.getAttributes().getDiscount(), subtotal);
        deliveryPrice = 0;
        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY) {
            Concept concept = AppPreferences.getInstance().getConcept();
            // A threshold of 0 turns the rule off. With a threshold of 30, a subtotal of 32 uses
            // the special price and 25 uses the normal charge; the subtotal is taken before the
            // discount.
            boolean free = concept.getMinimumOrderAmountFreeDelivery() != 0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery();
            deliveryPrice = free ? concept.getSpecialDeliveryPrice() : concept.getDeliveryCharge();
        }
        // Delivery is added after the discount, so the discount never reduces the delivery charge.
        total = subtotal - discount + deliveryPrice;
        view.onItemsUpdated(menuItems);
        view.updateItemCount(count);
        // The false flag means these totals are never marked as per-kilo pricing.
        view.onTotalPriceChanged(total, false);
        if (menuItems.isEmpty()) {
            // Called after onItemsUpdated, so the empty state follows the list update.
            view.showEmptyCart();
        }
    }

    /** After a change: kept, shown, the eligible campaigns asked for again, and the applied campaign checked again against the new cart. */
    private void changed() {
        save();
        refresh();
        fetchCampaigns();
        Campaign campaign = AppPreferences.getInstance().getCampaign();
        // Only a campaign that was actually applied is rechecked, now against the new subtotal and
        // lines.
        if (campaign != null && AppPreferences.getInstance().getAppliedCampaign() != null) {
            validate(campaign, null);
        }
    }

    @Override
    public void increaseQuantity(int position) {
        MenuItem item = menuItems.get(position);
        // Changes the item in place, tells the view that only this row changed, then changed()
        // saves and recomputes.
        item.getAttributes().setQuantity(item.getAttributes().getQuantity() + 1);
        view.onItemChanged(position);
        changed();
    }

    /** One fewer; the last one leaves the cart. */
    @Override
    public void decreaseQuantity(int position) {
        MenuItem item = menuItems.get(position);
        // A quantity of 1 or less goes through removeItem, so a line never drops to zero.
        if (item.getAttributes().getQuantity() <= 1) {
            removeItem(position);
            return;
        }
        item.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1);
        view.onItemChanged(position);
        changed();
    }

    @Override
    public void removeItem(int position) {
        MenuItem item = menuItems.remove(position);
        // Another line with the same id keeps that id in the maps, since it is still in the cart
        // and still unserved.
        if (menuItems.stream().noneMatch(other -> other.getId().equals(item.getId()))) {
            unavailableItems.remove(item.getId());
            orderTypeDisabledItems.remove(item.getId());
        }
        view.onItemRemoved();
        changed();
    }

    @Override
    public void editItem(int position) {
        view.editMenuItem(menuItems.get(position));
    }

    @Override
    public void updateNotes(int position, String notes) {
        MenuItem item = menuItems.get(position);
        // A null stored note counts as empty, so setting "" on a line without notes writes
        // nothing. Notes do not affect the price, so only save runs.
        if (!notes.equals(item.getAttributes().getNotes() == null ? "" : item.getAttributes().getNotes())) {
            item.getAttributes().setNotes(notes);
            save();
        }
    }

    /** Checkout goes on only when every item can be served; otherwise the view lists those that cannot. */
    @Override
    public void checkout() {
        // Either non-empty map blocks checkout; an empty cart with nothing flagged triggers no
        // view call at all.
        if (!unavailableItems.isEmpty() || !orderTypeDisabledItems.isEmpty()) {
            view.onCheckoutFailed();
        } else if (!menuItems.isEmpty()) {
            view.onCheckoutStarted();
        }
    }

    /** Removes the items the dialog listed: the unavailable ones, else those the order type excludes. */
    @Override
    public void removeUnavailableItems() {
        // Unavailable items come first: when both maps are filled, one call removes only those,
        // and a second call removes the order-type ones.
        LinkedHashMap<String, MenuItem> listed = unavailableItems.isEmpty() ? orderTypeDisabledItems : unavailableItems;
        // Every line with a listed id goes, including several lines of the same item.
        menuItems.removeIf(item -> listed.containsKey(item.getId()));
        // Emptied after removal, so these ids no longer block checkout.
        listed.clear();
        view.onItemRemoved();
        changed();
    }

    @Override
    public void applyCampaign(Campaign campaign) {
        if (campaign != null) {
            validate(campaign, null);
        }
    }

    @Override
    public void applyCoupon(String code) {
        // Blank codes are ignored; the code is trimmed before it is sent and stored.
        if (!code.trim().isEmpty()) {
            validate(null, code.trim());
        }
    }

    @Override
    public void removeCampaign() {
        // All three stored values are cleared together, so refresh finds no applied campaign and
        // the discount drops to zero.
        AppPreferences.getInstance().setCampaign(null);
        AppPreferences.getInstance().setAppliedCampaign(null);
        AppPreferences.getInstance().setCouponCode(null);
        refresh();
        view.onVoucherRemoved();
    }

    /** Asks the server to validate a campaign (or coupon code) for this cart; it answers with the discount. */
    private void validate(Campaign campaign, String couponCode) {
        // Built from the current subtotal field and lines, so a validate call only sees fresh
        // totals when refresh has run first, as changed() does.
        JsonObject body = cartBody();
        if (campaign != null) {
            body.addProperty("campaign-id", campaign.getId());
        } else {
            body.addProperty("coupon-code", couponCode);
        }
        ApiClient.createVoucherApi().validatePromotion(body, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Reads the response's data object as a campaign; its discount attribute is what
                // refresh subtracts.
                Campaign applied = JsonMapper.getGson().fromJson(((JSONObject) response).optJSONObject("data").toString(), Campaign.class);
                main.post(() -> {
                    // A coupon has no campaign object, so the server's answer is stored as the
                    // campaign. A later revalidation in changed() then sends its id as
                    // campaign-id, and the stored coupon code becomes null.
                    AppPreferences.getInstance().setCampaign(campaign != null ? campaign : applied);
                    AppPreferences.getInstance().setAppliedCampaign(applied);
                    AppPreferences.getInstance().setCouponCode(couponCode);
                    refresh();
                    view.onCampaignLoaded(applied);
                });
            }

            @Override
            public void onError(Object error) {
                main.post(() -> {
                    // Any validation failure, including a recheck after a cart change, clears the
                    // campaign, coupon and discount before the error is shown.
                    removeCampaign();
                    view.showErrorMessage(errorText(error));
                });
            }
        });
    }

    /** Asks for the campaigns this cart is eligible for. */
    public void fetchCampaigns() {
        ApiClient client = ApiClient.getSharedInstance();
        // Runs a PromotionsService call through the shared client, built with the environment's
        // headers and the current cart body.
        client.handle(((PromotionsService) FacilityStore.instance.createService(PromotionsService.class)).getEligibleCampaigns(ApiEnvironment.instance.getHeaders(), cartBody()), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<Campaign> found = MenuPresenterImpl.parseList(response, Campaign.class);
                main.post(() -> {
                    campaigns.clear();
                    campaigns.addAll(found);
                    view.showPromotions(campaigns, false, false);
                });
            }

            // Errors are ignored, so the previously shown campaigns stay.
            @Override
            public void onError(Object error) {
            }
        });
    }

    /** The cart as the promotion endpoints take it: subtotal, order type, store and items with unit prices. */
    public JsonObject cartBody() {
        JsonObject body = new JsonObject();
        body.addProperty("source", "Android");
        // Rounded to two decimals with an English locale so the separator is a dot; 13.456 becomes
        // 13.46.
        body.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
        OrderType orderType = AppPreferences.getInstance().getOrderType();
        // Indexed by the order type's value; index 0 has no name, so that type sends no type
        // field.
        String[] types = {null, "deliver", "pickup", "eat-in", "elvetro"};
        if (types[orderType.getValue()] != null) {
            body.addProperty("type", types[orderType.getValue()]);
        }
        if (AppPreferences.getStoreId() != null) {
            body.addProperty("location", AppPreferences.getStoreId());
        }
        JsonArray items = new JsonArray();
        for (MenuItem item : menuItems) {
            JsonObject line = new JsonObject();
            line.addProperty("id", item.getId());
            // This is the unit price; the quantity goes separately in the next property.
            line.addProperty("price", calculatePrice(-1, item));
            line.addProperty("quantity", item.getAttributes().getQuantity());
            line.addProperty("is-promotion", item.isPromo());
            items.add(line);
        }
        body.add("items", items);
        return body;
    }

    /**
     * An item's unit price at the store with its choices, as the item screen prices them: the chosen
     * size's price on top of the base price, the first chosen drink and side, chosen modifiers past
     * the group's free ones, loose modifiers, kept ingredients' prices and the chosen combo parts.
     */
    @Override
    public double calculatePrice(int position, MenuItem menuItem) {
        double price = menuItem.getPrice(AppPreferences.getStoreId());
        int sizeIndex = 0;
        // Only the first selected size counts, and its index also picks the combo entry below;
        // with no size selected, index 0 is used.
        ArrayList<ModifierItem> sizes = menuItem.getSizes().getModifierItems();
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).getAttributes().isSelected()) {
                price += sizes.get(i).getAttributes().getPrice();
                sizeIndex = i;
                break;
            }
        }
        // The drinks and fries groups each add at most their first selected item.
        for (ModifierGroup group : new ModifierGroup[]{menuItem.getDrinks(), menuItem.getFries()}) {
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    price += item.getAttributes().getPrice();
                    break;
                }
            }
        }
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            // Groups hidden at the start add nothing, even when items in them are selected.
            if (group.getAttributes().getVisibilityConfig() != null && "hidden".equalsIgnoreCase(group.getAttributes().getVisibilityConfig().getInitialValue())) {
                continue;
            }
            // Free picks are used up in list order. With 2 free, a selected item of quantity 3 at
            // 1.00 pays for 1, and a following one of quantity 1 at 0.50 pays 0.50, giving 1.50. A
            // quantity of 0 counts as 1.
            int freeLeft = group.getAttributes().getFreeModifiersCount();
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    int quantity = Math.max(1, item.getAttributes().getQuantity());
                    int free = Math.min(quantity, freeLeft);
                    freeLeft -= free;
                    price += item.getAttributes().getPrice() * (quantity - free);
                }
            }
        }
        // Loose modifier items are charged whether or not they are selected, at least once each.
        for (ModifierItem item : menuItem.getModifierItems()) {
            price += item.getAttributes().getPrice() * Math.max(1, item.getAttributes().getQuantity());
        }
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }
        // Combo parts follow the chosen size's index; an index past the end of the combo list
        // skips combo pricing.
        if (menuItem.isCombo && sizeIndex < menuItem.combo.size()) {
            for (MenuItemComponents component : menuItem.combo.get(sizeIndex).components) {
                for (ComponentModifierItem item : component.items) {
                    if (item.selected) {
                        // Sandwich-only combos skip the component's own price but still charge its
                        // selected modifiers.
                        price += menuItem.isSandwichOnly ? 0 : item.price;
                        for (ModifierGroup group : item.modifierGroups) {
                            for (ModifierItem modifier : group.getModifierItems()) {
                                if (modifier.getAttributes().isSelected()) {
                                    price += modifier.getAttributes().getPrice() * Math.max(1, modifier.getAttributes().getQuantity());
                                }
                            }
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * Prefers the first entry's detail in an errors array; otherwise it uses a Throwable's message
     * or the object's text, so a null error gives "null".
     */
    private static String errorText(Object error) {
        if (error instanceof JSONObject) {
            JSONArray errors = ((JSONObject) error).optJSONArray("errors");
            if (errors != null && errors.length() > 0) {
                return errors.optJSONObject(0).optString("detail");
            }
        }
        return error instanceof Throwable ? String.valueOf(((Throwable) error).getMessage()) : String.valueOf(error);
    }
}
