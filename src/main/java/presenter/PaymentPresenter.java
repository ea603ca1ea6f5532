package presenter;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.summary.OrderSummaryActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import app.api.ApiClient;
import app.api2.OrderApi;
import app.checkout.OrderCallback;
import app.dispatch.ApiEnvironment;
import app.payment.PaymentCompletionTask;
import app.payment.PaymentResultCallback;
import api.ResponseCallback;
import cart.CartHelper;
import checkout.PaymentPresenterContract;
import checkout.PaymentView;
import mvp.AuthPresenterContract;
import preferences.AppPreferences;
import storage.CustomerSession;

/**
 * The checkout's presenter: the payment methods of the order type, the order summary from the cart
 * (delivery fee, the cart's promotion, Mokafa'a discount, redeemed loyalty amount), placing the order and
 * the card payment's outcome. The order summary screen (PaymentView) uses the same summary and card outcome.
 */
public final class PaymentPresenter implements Presenter, PaymentPresenterContract, AuthPresenterContract {
    public static final SimpleDateFormat SCHEDULE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public final PaymentView2 view;
    public final PaymentView summaryView;
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    /** Each cart line's unit price with its chosen size and modifiers, in the order of menuItems. */
    public ArrayList<Double> unitPrices = new ArrayList<>();
    public String orderId;
    public String mukafaaTransactionId;
    public double subtotal;
    public double discount;
    public double delivery;
    public double redeemAmount;
    public double total;
    /** What the customer pays: the total, or for cash the amount handed over when one was entered. */
    public double amount;
    public double cashPresented;
    public int redeemPoints;
    public int earnablePoints;

    public PaymentPresenter(PaymentView2 view) {
        this.view = view;
        this.summaryView = null;
    }

    public PaymentPresenter(PaymentView summaryView) {
        this.view = null;
        this.summaryView = summaryView;
    }

    @Override
    public void start() {
        mukafaaTransactionId = AppPreferences.getInstance().preferences.getString("MukafaaTransactionId", null);
        if (view != null) {
            view.setupViews();
            view.setupFonts();
            view.setupTranslations();
        } else {
            summaryView.setupViews();
            summaryView.setupFonts();
            summaryView.setupTranslations();
        }
    }

    /** The payment methods the application allows for the order type. */
    public void loadPaymentTypes() {
        com.ixravel.solosdk.api.models.objects.Application.Attributes attributes = AppPreferences.getInstance().getConfig().getAttributes();
        Set<PaymentType> types = AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY
                ? attributes.getDeliverPaymentTypes() : attributes.getPickupPaymentTypes();
        view.onPaymentTypesLoaded(new ArrayList<>(types));
    }

    /**
     * The summary for the cart (once placing the order has emptied it, the order's lines): delivery fee, the
     * cart's promotion and Mokafa'a discounts and the loyalty amount asked for, capped.
     */
    public void loadSummary(boolean applyPromotion, Store store, String promotionCode, int redeemRequested, boolean refresh) {
        JSONArray cart = AppPreferences.getInstance().getCart();
        if (cart.length() == 0) {
            cart = AppPreferences.getInstance().getCart("OrderCart");
        }
        menuItems = AppPreferences.getInstance().getCartItems(cart);
        unitPrices = new ArrayList<>();
        for (int i = 0; i < cart.length(); i++) {
            unitPrices.add(cart.optJSONObject(i).optDouble("price"));
        }
        subtotal = CartHelper.getTotal(cart);
        delivery = 0;
        Concept concept = AppPreferences.getInstance().getConcept();
        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY && concept != null) {
            boolean free = concept.getMinimumOrderAmountFreeDelivery() > 0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery();
            delivery = free ? 0 : concept.getDeliveryCharge();
        }
        Campaign promotion = AppPreferences.getInstance().getAppliedCampaign();
        discount = promotion == null ? 0 : Math.min(promotion.getAttributes().getDiscount(), subtotal);
        discount += isMukafaaApplied() ? Math.max(0, AppPreferences.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0f)) : 0;
        redeemAmount = Math.max(0, Math.min(redeemRequested, getMaxRedeemableAmount()));
        Loyalty loyalty = CustomerSession.getInstance().getLoyalty();
        double conversion = loyalty == null || loyalty.getAttributes() == null ? 0 : loyalty.getAttributes().getPointConversion();
        redeemPoints = conversion > 0 ? (int) Math.round(redeemAmount / conversion) : 0;
        total = calculateTotal();
        earnablePoints = (int) Math.floor(total);
        if (view != null) {
            view.onSummaryUpdated(subtotal, discount, total, delivery, redeemAmount, redeemPoints, new ArrayList<>());
            view.refreshMenuItems();
        } else {
            summaryView.showOrderTotals(subtotal, discount, total, delivery, redeemAmount, redeemPoints, menuItems);
            summaryView.showEarnPoints(String.valueOf(total));
            // The prices hold the VAT: the total's share at the concept's rate.
            double vatRate = concept == null ? 0 : concept.getVatRate();
            summaryView.showTax(formatting.PriceFormatter.format(total * vatRate / (100.0 + vatRate)), vatRate <= 0);
        }
    }

    /** Asks the backend, by the branch's position, whether it is prayer time there; the screen tells the customer. */
    public void loadPrayerTime(Store store) {
        if (store == null) {
            return; // no branch picked yet (e.g. checkout before an order type): nowhere to ask about
        }
        new ApiClient(12).fetchPrayerTimes(String.valueOf(store.getAttributes().getLng()), String.valueOf(store.getAttributes().getLat()), new ResponseCallback() {
            @Override
            public void onError(Object error) {
                logging.Logger.logError(error);
            }

            @Override
            public void onSuccess(Object response) {
                view.onPrayerTimeReached(json.JsonMapper.getGson().fromJson(response.toString(), com.ixravel.solosdk.api.models.objects.PrayerTime.class));
            }
        });
    }

    /** The order summary screen's summary: no points. */
    public void loadSummary() {
        loadSummary(false, AppPreferences.getInstance().getStore(), null, 0, false);
    }

    public double calculateTotal() {
        return Math.max(0, subtotal - discount + delivery - redeemAmount);
    }

    public double getOrderTotal() {
        return total;
    }

    /** The most of the loyalty balance the order can take: the subtotal less the discount. */
    public double getMaxRedeemableAmount() {
        Loyalty loyalty = CustomerSession.getInstance().getLoyalty();
        double balance = loyalty == null || loyalty.getAttributes() == null ? 0 : loyalty.getAttributes().getCurrentBalanceAmount();
        return Math.max(0, Math.min(balance, subtotal - discount));
    }

    public boolean isMukafaaApplied() {
        return mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty();
    }

    /** The payment method's name, which the order's log lines carry. */
    public String getPaymentStatus() {
        return AppPreferences.getInstance().getPaymentType().getValue();
    }

    /** Places the order for the cart with the chosen payment method. */
    public void placeOrder() {
        AppPreferences preferences = AppPreferences.getInstance();
        PaymentType paymentType = preferences.getPaymentType();
        if (paymentType == PaymentType.NONE && total > 0) {
            String message = preferences.getTranslation("select_payment_method", "Please select a payment method");
            if (view != null) {
                view.showToast(message);
            } else {
                summaryView.showErrorToast(message);
            }
            return;
        }
        if (menuItems.isEmpty()) {
            showError(preferences.getTranslation("cart_empty", "Your cart is empty"));
            return;
        }
        if (amount <= 0) {
            amount = cashPresented;
        }
        if (paymentType != PaymentType.CASH || amount <= 0) {
            amount = total;
        }
        Store store = preferences.getStore();
        JsonObject body = new JsonObject();
        body.addProperty("type", orderTypeName(preferences.getOrderType()));
        body.addProperty("location", store == null ? null : store.getId());
        body.addProperty("payment-method", paymentType == PaymentType.NONE ? PaymentType.LOYALTY.getValue() : paymentType.getValue());
        JsonArray lines = new JsonArray();
        HashMap<String, Object> analytics = new HashMap<>();
        for (MenuItem item : menuItems) {
            JsonObject line = new JsonObject();
            line.addProperty("item", item.getId());
            line.addProperty("quantity", item.getAttributes().getQuantity());
            line.addProperty("price", item.getAttributes().getPrice());
            line.add("modifiers", modifiers(item));
            lines.add(line);
            analytics.put(item.getId(), item.getAttributes().getQuantity());
        }
        body.add("lines", lines);
        body.addProperty("redeem-amount", redeemAmount);
        Campaign promotion = preferences.getAppliedCampaign();
        if (promotion != null) {
            body.addProperty("campaign-id", promotion.getId());
        }
        if (preferences.getOrderType() == OrderType.DELIVERY && preferences.getDeliveryAddress() != null) {
            body.addProperty("address", preferences.getDeliveryAddress().getId());
        }
        if (!preferences.getTableNumber().isEmpty()) {
            body.addProperty("table-number", preferences.getTableNumber());
        }
        if (paymentType == PaymentType.CASH && amount > total) {
            body.addProperty("cash-presented", amount);
        }
        if (isMukafaaApplied()) {
            body.addProperty("mukafaa-transaction-id", mukafaaTransactionId);
        }
        String scheduledAt = scheduledAt();
        if (scheduledAt != null) {
            body.addProperty("scheduled-at", scheduledAt);
        }
        body.addProperty("notes", preferences.getNotes());
        ((BaseActivity) (view != null ? view : summaryView)).showLoadingDialog();
        ApiClient client = ApiClient.createOrderApi();
        client.handle(((OrderApi) client.service).createOrder(ApiEnvironment.instance.getHeaders(), body),
                new OrderCallback(this, new Pair<>(paymentType.getValue(), analytics), store, body, 1));
    }

    /** The chosen size and modifiers of an order line, each with its units, and a meal's chosen parts of that size, for the backend to price. */
    private static JsonArray modifiers(MenuItem item) {
        ArrayList<ModifierItem> chosen = new ArrayList<>(item.getSizes().getModifierItems());
        for (ModifierGroup group : item.getModifierGroups()) {
            chosen.addAll(group.getModifierItems());
        }
        JsonArray modifiers = new JsonArray();
        for (ModifierItem modifier : chosen) {
            if (modifier.getAttributes().isSelected()) {
                JsonObject line = new JsonObject();
                line.addProperty("id", modifier.getId());
                line.addProperty("quantity", Math.max(1, modifier.getAttributes().getQuantity()));
                modifiers.add(line);
            }
        }
        int size = 0;
        for (int i = 0; i < item.getSizes().getModifierItems().size(); i++) {
            if (item.getSizes().getModifierItems().get(i).getAttributes().isSelected()) {
                size = i;
                break;
            }
        }
        if (item.isCombo && size < item.combo.size()) {
            for (MenuItemComponents component : item.combo.get(size).components) {
                for (ComponentModifierItem part : component.items) {
                    if (part.selected) {
                        JsonObject line = new JsonObject();
                        line.addProperty("id", part.id);
                        line.addProperty("quantity", 1);
                        modifiers.add(line);
                    }
                }
            }
        }
        return modifiers;
    }

    /** The picked time of a scheduled order, or the day and time the order was scheduled for before checkout. */
    public String scheduledAt() {
        if (view == null) {
            OrderSummaryActivity summary = (OrderSummaryActivity) summaryView;
            return summary.scheduled ? summary.scheduledDate : null;
        }
        PaymentActivity activity = (PaymentActivity) view;
        if (!activity.isAsapOrder && activity.scheduledDate != null) {
            return SCHEDULE_FORMAT.format(activity.scheduledDate);
        }
        if (activity.isScheduled && activity.scheduledDaySelected != null) {
            return activity.scheduledDaySelected + " " + activity.scheduledDateSelected;
        }
        return null;
    }

    private static String orderTypeName(OrderType type) {
        switch (type) {
            case DELIVERY:
                return "deliver";
            case DINE_IN:
                return "eat-in";
            case ELVETRO:
                return "elvetro";
            default:
                return "pickup";
        }
    }

    /** The order is placed: the cart is emptied, its lines kept as the order's (an order placed again from them keeps them). */
    public void clearCart() {
        JSONArray cart = AppPreferences.getInstance().getCart();
        if (cart.length() > 0) {
            AppPreferences.getInstance().preferences.edit().putString("OrderCart", cart.toString()).apply();
        }
        AppPreferences.getInstance().saveCart(new JSONArray());
        menuItems = new ArrayList<>(menuItems);
    }

    /** A placed order that needs no further payment step: the purchase is logged and the Mokafa'a use is spent. */
    public void completeOrder() {
        if (view != null) {
            view.logPurchaseEvent(orderId);
        } else {
            summaryView.showOrderSuccessDialog(orderId);
        }
        mukafaaTransactionId = null;
        AppPreferences.getInstance().preferences.edit().remove("MukafaaTransactionId").remove("MukafaaTransactionAmount").apply();
    }

    /** The card gateway took the payment: the checkout goes on to the thank-you screen. */
    public void onCardPaymentSuccess() {
        completeOrder();
        if (view != null) {
            new PaymentCompletionTask((PaymentActivity) view, 0).run();
        }
    }

    /** A Tap charge's outcome: a paid charge is verified with the server, a failed one falls back. */
    public void handleChargeResult(String chargeId, boolean success) {
        if (!success) {
            if (view != null) {
                view.onCardPaymentFailed();
            } else {
                summaryView.showCardFailedError();
            }
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("order", orderId);
        body.addProperty("charge", chargeId);
        ApiClient client = ApiClient.createOrderApi();
        client.handle(((OrderApi) client.service).verifyTapPayment(ApiEnvironment.instance.getHeaders(), body),
                view != null ? new PaymentResultCallback((PaymentActivity) view) : new ResponseCallback() {
                    @Override
                    public void onError(Object error) {
                        summaryView.showCardFailedError();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof JSONObject && ((JSONObject) data).optBoolean("is-approved")) {
                            completeOrder();
                        } else {
                            summaryView.showCardFailedError();
                        }
                    }
                });
    }

    /** An error of the order or its payment, on whichever screen placed it. */
    public void showError(String message) {
        if (view != null) {
            view.showError(message);
        } else {
            summaryView.showErrorDialog(message);
        }
    }

    /** The customer's loyalty as fetched: kept, and the summary shown again. */
    public void onLoyaltyLoaded(Loyalty loyalty) {
        CustomerSession.getInstance().setLoyalty(loyalty);
        if (view != null) {
            loadSummary(false, AppPreferences.getInstance().getStore(), null, ((PaymentActivity) view).loyaltyPointsToRedeem, false);
        }
    }
}
