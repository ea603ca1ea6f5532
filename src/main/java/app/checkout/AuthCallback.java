/*
 * Handles the responses to several authentication requests, with the int type choosing which
 * request at construction: 0 stores integration settings, 1 and 2 pass the response text to
 * e_2.c0, 3 is forgot-password, 4 is sign-in, 5 caches customer data, and any other value parses
 * loyalty. A successful sign-in (type 4) stores the customer, then queues two product API fetches
 * whose replies come back to this class as types 5 and 6. It may then post a pending delivery
 * address, registers the device and finally calls completeSignIn. Every error is logged, and only
 * types 3 and 4 also show it through the presenter's view.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

import app.api.ApiClient;

import callbacks.SimpleCallback;

import logging.Logger;

import routing.AppRouter;

import analytics.AnalyticsLogger;

import json.JsonMapper;

import preferences.AppPreferences;
import storage.CustomerSession;
import settings.LocaleManager;

public final class AuthCallback implements ResponseCallback {
    public final int type;
    public final AuthPresenter owner;

    public AuthCallback(AuthPresenter authPresenter, int i) {
        this.type = i;
        this.owner = authPresenter;
    }

    @Override
    public final void onError(Object response) {
        int i = this.type;
        AuthPresenter authPresenter = this.owner;
        switch (i) {
            case 0:
                Logger.logError(response.toString());
                return;
            case 1:
                Logger.logError(response);
                return;
            case 2:
                Logger.logError(response);
                return;
            case 3:
                Logger.logError(response);
                authPresenter.view.showError(com.bumptech.glide.f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred"), response, null));
                return;
            case 4:
                Logger.logError(response);
                // A JSONObject error body is passed to f_2.b0 together with the translated text;
                // any other error shows only the translated sign-in message.
                if (response instanceof JSONObject) {
                    authPresenter.view.showError(com.bumptech.glide.f_2.b0(AppPreferences.getInstance().getTranslation("sign_in_error"), response, null));
                    return;
                } else {
                    authPresenter.view.showError(AppPreferences.getInstance().getTranslation("sign_in_error"));
                    return;
                }
            case 5:
                // Even when the type 5 fetch fails, the user is still identified and the login
                // event is recorded, just as on success.
                Logger.logError(response);
                AnalyticsLogger analyticsLogger = AppRouter.analytics;
                AnalyticsLogger.identifyUser();
                AnalyticsLogger.trackEvent("login");
                return;
            default:
                Logger.logError(response);
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        int i = this.type;
        AuthPresenter authPresenter = this.owner;
        switch (i) {
            case 0:
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // A missing or null data field leaves the stored integration unchanged; a
                    // malformed body is printed and otherwise ignored.
                    if (json.has("data") && !json.isNull("data")) {
                        AppPreferences.getInstance().setIntegration(JsonMapper.getGson().fromJson(json.getJSONObject("data").toString(), Integration.class));
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                com.bumptech.glide.e_2.c0(response.toString());
                return;
            case 2:
                com.bumptech.glide.e_2.c0(response.toString());
                // The language update is sent only when a customer is logged in and has a
                // non-empty auth token.
                if (!CustomerSession.getInstance().isLoggedIn() || CustomerSession.getInstance().getAuthToken().isEmpty()) {
                    return;
                }
                ApiClient.createAccountApi().updateCurrentLanguage(CustomerSession.getInstance().getAuthToken(), LocaleManager.getInstance().getLanguage(), new SimpleCallback(2));
                return;
            case 3:
                authPresenter.view.showSuccess(AppPreferences.getInstance().getTranslation("forgot_password_success"));
                return;
            case 4:
                // Only a JSONObject response is parsed; any other response, or a JSONException
                // while reading data, falls through to the sign-in error below.
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
                        CustomerSession.getInstance().setCustomer(customer);
                        // Clears the cached customer data, which the type 5 callback fills again
                        // when its fetch succeeds.
                        AppPreferences.getInstance().setCustomerCache(null);
                        // Both fetches use the id just stored in the session. Type 6 has no case
                        // of its own, so its reply is handled by the loyalty branch.
                        ApiClient.createProductApi().fetchSortedDescending(CustomerSession.getInstance().getCustomer().getId(), new AuthCallback(authPresenter, 5));
                        ApiClient.createProductApi().fetchByKey(CustomerSession.getInstance().getCustomer().getId(), new AuthCallback(authPresenter, 6));
                        AuthPresenter.syncAfterSignIn(authPresenter);
                        // Save the address chosen for delivery before signing in to the new account.
                        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY && AppPreferences.getInstance().getOrderDeliveryAddress() != null) {
                            // The address body is built from the saved delivery preferences and
                            // posted under the new customer's id.
                            ApiClient.createProductApi().createCustomerAddress(new CreateCustomerAddressBody("", AppPreferences.getInstance().preferences.getString("OrderDeliveryLabel", null), "", "", "", "", "", AppPreferences.getInstance().getOrderDeliveryAddress(), Double.valueOf(Double.parseDouble(AppPreferences.getInstance().preferences.getString("OrderDeliveryLatitude", null))), Double.valueOf(Double.parseDouble(AppPreferences.getInstance().preferences.getString("OrderDeliveryLongitude", null))), AppPreferences.getInstance().preferences.getString("OrderDeliveryTelephone", null), AppPreferences.getInstance().getOrderDeliveryInstructions(), ""), customer.getId(), new SimpleCallback(0));
                        }
                        String deviceId = CustomerSession.getInstance().getDeviceId();
                        // A device id is generated only when none is stored, and it is saved so
                        // later sign-ins reuse it.
                        if (deviceId.isEmpty()) {
                            deviceId = UUID.randomUUID().toString();
                            CustomerSession.getInstance().setDeviceId(deviceId);
                        }
                        ApiClient.createAccountApi().registerDevice(CustomerSession.getInstance().getPushToken(), deviceId, customer.getAttributes().getMobile(), customer.getId(), new SimpleCallback(1));
                        // Runs last, after every follow-up request has been queued.
                        authPresenter.completeSignIn(1);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                authPresenter.view.showError(AppPreferences.getInstance().getTranslation("sign_in_error"));
                return;
            case 5:
                // Responses that are not JSONObject are dropped without caching or tracking.
                if (response instanceof JSONObject) {
                    try {
                        AppPreferences.getInstance().setCustomerCache(response.toString());
                        AnalyticsLogger analyticsLogger = AppRouter.analytics;
                        AnalyticsLogger.identifyUser();
                        AnalyticsLogger.trackEvent("login");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnalyticsLogger analyticsLogger2 = AppRouter.analytics;
                        AnalyticsLogger.identifyUser();
                        AnalyticsLogger.trackEvent("login");
                        return;
                    }
                }
                return;
            default:
                try {
                    // Reached for every type above 5, which in this file means type 6. A parse
                    // failure is passed to onError, whose default branch logs it.
                    Loyalty loyalty = JsonMapper.getGson().fromJson(new JSONObject(response.toString()).getJSONObject("data").toString(), Loyalty.class);
                    CustomerSession.getInstance().setLoyalty(loyalty);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }
        }
    }
}
