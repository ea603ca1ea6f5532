/*
 * Handles two kinds of response, chosen by type: 0 is sign-up for an AuthPresenter, and any other
 * value is order placement for a PaymentPresenter, so the owner must be the matching class or the
 * casts throw ClassCastException. The three Object fields hold different data for each type. For
 * sign-up they are strings passed to registerUser. For orders, paymentPair is a Pair whose second
 * value is a HashMap, store is a Store, and jsonRequest is a Gson JsonObject with a type field.
 * Once an order exists, the presenter's state is updated and the cart cleared, then control goes
 * either to a card payment flow chosen by the brand's gateway or to completeOrder.
 */
package app.checkout;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.api.ApiClient;

import app.api2.OrderApi;
import app.api2.PushNotificationApi;

import app.dispatch.ApiEnvironment;

import api.ResponseCallback;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import payment.MoneyHashCallback;


import config.AppConfig;

import logging.Logger;

import callbacks.PresenterCallback;
import presenter.PaymentPresenter;

import routing.AppRouter;

import analytics.AnalyticsLogger;

import mvp.AuthPresenterContract;

import preferences.AppPreferences;
import common.LogLevel;

public final class OrderCallback implements ResponseCallback {
    public final int type;
    public final Object jsonRequest;
    public final AuthPresenterContract owner;
    public final Object paymentPair;
    public final Object store;

    /**
     * Arguments arrive in the order owner, paymentPair, store, jsonRequest, type, which differs
     * from the order in which the fields are declared.
     */
    public OrderCallback(AuthPresenterContract authPresenterContract, Object paymentPair, Object store, Object jsonRequest, int i) {
        this.type = i;
        this.owner = authPresenterContract;
        this.paymentPair = paymentPair;
        this.store = store;
        this.jsonRequest = jsonRequest;
    }

    @Override
    public final void onError(Object response) {
        int i = this.type;
        AuthPresenterContract authPresenterContract = this.owner;
        switch (i) {
            case 0:
                Logger.logError(response);
                // A JSONObject error body is passed to f_2.b0 with the translated sign-up text;
                // any other error shows the text alone.
                if (response instanceof JSONObject) {
                    ((AuthPresenter) authPresenterContract).view.showError(com.bumptech.glide.f_2.b0(AppPreferences.getInstance().getTranslation("sign_up_error"), response, null));
                    return;
                } else {
                    ((AuthPresenter) authPresenterContract).view.showError(AppPreferences.getInstance().getTranslation("sign_up_error"));
                    return;
                }
            default:
                Logger.logError(response);
                ((PaymentPresenter) authPresenterContract).showError(com.bumptech.glide.f_2.b0(AppPreferences.getInstance().getTranslation("sorry_error_payment"), response, null));
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        int i = this.type;
        Object jsonRequest = this.jsonRequest;
        Object paymentPair = this.paymentPair;
        Object store = this.store;
        AuthPresenterContract authPresenterContract = this.owner;
        switch (i) {
            case 0:
                if (response instanceof JSONObject) {
                    try {
                        // A missing data.id throws JSONException, which falls through to the
                        // sign-up error below.
                        String customerId = ((JSONObject) response).getJSONObject("data").getString("id");
                        ((AuthPresenter) authPresenterContract).registrationSource = "app";
                        // This app expects the phone number in local format.
                        if (AppConfig.getAppId().equalsIgnoreCase("YOUR_APP_ID")) {
                            ((AuthPresenter) authPresenterContract).view.registerUser(false, customerId, ((String) paymentPair).replace("+", "").replaceFirst("^" + Pattern.quote(AppPreferences.getInstance().getConcept().getDialingCode()), "0"), (String) store, (String) paymentPair);
                            return;
                        } else {
                            ((AuthPresenter) authPresenterContract).view.registerUser(false, customerId, (String) jsonRequest, (String) store, (String) paymentPair);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((AuthPresenter) authPresenterContract).view.showError(AppPreferences.getInstance().getTranslation("sign_up_error"));
                return;
            default:
                if (response instanceof JSONObject) {
                    try {
                        // The order id is stored on the presenter first, because the tracking,
                        // saved points and payment calls below all read it from there.
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        ((PaymentPresenter) authPresenterContract).orderId = data.getString("id");
                        AppPreferences.getInstance().getOrderType();
                        PaymentPresenter paymentPresenter = (PaymentPresenter) authPresenterContract;
                        // The total is recalculated before the cart is cleared further down.
                        paymentPresenter.total = paymentPresenter.calculateTotal();
                        PaymentType paymentType = AppPreferences.getInstance().getPaymentType();
                        PaymentPresenter paymentPresenter2 = (PaymentPresenter) authPresenterContract;
                        // Purchase metrics are logged only when the full payment view exists; the
                        // summary-only path skips them.
                        if (paymentPresenter2.view != null) {
                            ((PaymentPresenter) authPresenterContract).view.logEventAttributesMetric("ItemPurchased", (HashMap) ((Pair) paymentPair).second, "Price", paymentPresenter.amount);
                            ((PaymentPresenter) authPresenterContract).view.logPurchaseEvent(String.valueOf(paymentPresenter.amount));
                            paymentPresenter2.view.onPurchaseTracked(paymentPresenter2.amount);
                        }
                        // The cart and the order note are reset as soon as the server has returned
                        // an order id.
                        paymentPresenter2.clearCart();
                        AppPreferences.getInstance().setOrderNote("");
                        AppPreferences appPreferences = AppPreferences.getInstance();
                        String placedOrderId = paymentPresenter2.orderId;
                        int earnablePoints = paymentPresenter2.earnablePoints;
                        // Saves the points this order can earn under a key ending in the order id,
                        // for example LoyaltyPointsEarnable_42; commit writes synchronously.
                        appPreferences.preferences.edit().putInt("LoyaltyPointsEarnable_" + placedOrderId, earnablePoints).commit();
                        // Exactly one screen is told about the order: the payment view if present,
                        // otherwise summaryView.
                        if (paymentPresenter2.view != null) {
                            ((PaymentPresenter) authPresenterContract).view.onOrderPlaced(((PaymentPresenter) authPresenterContract).orderId);
                        } else {
                            paymentPresenter2.summaryView.onOrderPlaced();
                        }
                        AnalyticsLogger analyticsLogger = AppRouter.analytics;
                        // Expects jsonRequest to contain a string type field; without it, get
                        // returns null and getAsString throws.
                        AnalyticsLogger.trackOrder(((PaymentPresenter) authPresenterContract).orderId, (Store) store, ((JsonObject) jsonRequest).get("type").getAsString(), paymentType.getValue());
                        com.bumptech.glide.c_2.p(LogLevel.INFO, ((PaymentPresenter) authPresenterContract).orderId, paymentType.getValue(), "Order Successful");
                        // Card orders with a positive amount go to a gateway. Other payment types
                        // and card orders of zero or less go straight to completeOrder below.
                        if (paymentType == PaymentType.CARD && !(paymentPresenter2.amount <= 0.0d)) {
                            // The order summary screen pays by card through Tap only.
                            if (paymentPresenter2.view == null) {
                                paymentPresenter2.summaryView.startPayment(paymentPresenter2.amount, paymentPresenter2.orderId);
                                return;
                            }
                            String paymentGateway = AppPreferences.getInstance().getBrand().getAttributes().getPaymentGateway();
                            String str = ((PaymentPresenter) authPresenterContract).orderId;
                            // The gateway name comes from the brand attributes; a null name would
                            // make the string switch throw NullPointerException.
                            switch (paymentGateway) {
                                case "payfort":
                                    return;
                                case "checkout":
                                case "foodics-online":
                                    if (AppPreferences.getInstance().getSavedCardToken().isEmpty()) {
                                        ((PaymentPresenter) authPresenterContract).view.showPaymentMethodsDialog(((PaymentPresenter) authPresenterContract).orderId);
                                        return;
                                    } else {
                                        ((PaymentPresenter) authPresenterContract).view.showPaymentMethodsDialog(((PaymentPresenter) authPresenterContract).orderId);
                                        return;
                                    }
                                case "peldalio":
                                // Both gateway names create a payment intent from the amount and
                                // order id, sent with the environment headers; MoneyHashCallback
                                // receives the reply together with the presenter and order id.
                                case "money-hash": {
                                    String orderId = ((PaymentPresenter) authPresenterContract).orderId;
                                    double amount = ((PaymentPresenter) authPresenterContract).amount;
                                    ApiClient orderApiClient = ApiClient.createOrderApi();
                                    PeldaLioRequestIntent intent = new PeldaLioRequestIntent(amount, orderId);
                                    MoneyHashCallback peldaLioCallback = new MoneyHashCallback(0, paymentPresenter2, orderId);
                                    ((OrderApi) orderApiClient.service).createPeldaLioIntent(ApiEnvironment.instance.getHeaders(), intent).enqueue(peldaLioCallback);
                                    return;
                                }
                                case "moyasar":
                                    // Fetches the publishable key; PresenterCallback with type 4
                                    // on the presenter handles the reply.
                                    ApiClient createAccountApi = ApiClient.createAccountApi();
                                    PresenterCallback resultCallback = new PresenterCallback(paymentPresenter2, 4);
                                    createAccountApi.handle(((PushNotificationApi) createAccountApi.service).getMoyasarPublishableKey(ApiEnvironment.instance.getHeaders()), resultCallback);
                                    return;
                                case "tap":
                                    paymentPresenter2.view.startGoSellPayment(paymentPresenter2.amount, str);
                                    return;
                                default:
                                    // An unknown gateway shows an error, and the order is not
                                    // completed.
                                    paymentPresenter2.showError("Payment gateway not found");
                                    return;
                            }
                        }
                        // Reached only by orders that skip the card block, since every gateway
                        // branch returns.
                        paymentPresenter2.completeOrder();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((PaymentPresenter) authPresenterContract).showError(AppPreferences.getInstance().getTranslation("sorry_error_payment"));
                return;
        }
    }
}
