/*
 * Turns the result of one account request into updates on the account state's view, with the
 * request kind chosen by the mode given at construction. Each mode has a branch in both onError
 * and onSuccess. Success branches parse the JSON response with the shared Gson mapper. They then
 * cache saved cards, store the loaded customer in the session, rebuild the address lists, or
 * reload the customer. Failures are logged and, for most modes, shown as a translated error.
 */
package app.account.callbacks;

import com.bumptech.glide.f_2;
import com.google.gson.Gson;
import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.RevelReward;

import api.ResponseCallback;

import json.JsonMapper;

import logging.Logger;

import routing.AppRouter;

import analytics.AnalyticsLogger;

import preferences.AppPreferences;
import storage.CustomerSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountResponseCallback implements ResponseCallback {
    // Selects which account request this callback handles
    public final int mode;
    /**
     * Presenter state whose view receives every result and whose three address lists mode 7
     * replaces.
     */
    public final AccountState account;

    public AccountResponseCallback(AccountState accountState, int i) {
        this.mode = i;
        this.account = accountState;
    }

    @Override
    public final void onError(Object obj) {
        int i = this.mode;
        AccountState accountState = this.account;
        switch (i) {
            case 0:
                // Mode 0 failures make the same onDataLoaded call as success and as an unreadable
                // response.
                accountState.view.onDataLoaded();
                return;
            case 1:
                // Mode 1 ignores both failures and successes.
                return;
            case 2:
                Logger.logError(obj);
                return;
            case 3:
                Logger.logError(obj);
                AppPreferences appPreferences = AppPreferences.getInstance();
                // The translated generic message and the error object are passed to f_2.b0, and
                // the view shows its result.
                accountState.view.showError(f_2.b0(
                        appPreferences.getTranslation("an_error_occurred"),
                        obj,
                        null));
                return;
            case 4:
                Logger.logError(obj);
                AppPreferences appPreferences2 = AppPreferences.getInstance();
                // Modes 4, 5 and 6 all show the saving_profile_error text built the same way.
                accountState.view.showError(f_2.b0(
                        appPreferences2.getTranslation("saving_profile_error"),
                        obj,
                        null));
                return;
            case 5:
                Logger.logError(obj);
                AppPreferences appPreferences3 = AppPreferences.getInstance();
                accountState.view.showError(f_2.b0(
                        appPreferences3.getTranslation("saving_profile_error"),
                        obj,
                        null));
                return;
            case 6:
                Logger.logError(obj);
                AppPreferences appPreferences4 = AppPreferences.getInstance();
                accountState.view.showError(f_2.b0(
                        appPreferences4.getTranslation("saving_profile_error"),
                        obj,
                        null));
                return;
            case 7:
                // Mode 7 only logs, so a failed address load leaves the existing lists and display
                // as they were.
                Logger.logError(obj);
                return;
            default:
                // Any mode outside 0 to 7 logs the error's string form rather than the object.
                Logger.logError(obj.toString());
                AppPreferences appPreferences5 = AppPreferences.getInstance();
                accountState.view.showError(f_2.b0(
                        appPreferences5.getTranslation("an_error_occurred"),
                        obj,
                        null));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        AccountState accountState = this.account;
        switch (i) {
            case 0:
                try {
                    // Parsing obj.toString() accepts the response either as a JSON string or as a
                    // JSONObject.
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    List cards = (List) JsonMapper.getGson().fromJson(
                            jSONObject.getJSONArray("data").toString(),
                            new CustomerCardListToken().getType());
                    AppPreferences.getInstance().setSavedCardsCache(new Gson().toJson(cards));
                    accountState.view.onDataLoaded();
                } catch (JSONException e) {
                    // An unreadable response still signals data loaded and leaves the card cache
                    // unchanged.
                    accountState.view.onDataLoaded();
                    e.printStackTrace();
                }
                return;
            case 1:
                return;
            case 2:
                try {
                    // Unlike mode 0, mode 2 expects obj to already be a JSONObject.
                    JSONObject data = ((JSONObject) obj).getJSONObject("data");
                    RevelReward reward = JsonMapper.getGson().fromJson(data.toString(), RevelReward.class);
                    // Only the points-by-purchase figure of the reward reaches the view.
                    accountState.view.showPoints(reward.getAttributes().getPointsByPurchase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                // Modes 3 to 6 treat any response that is not a JSONObject as a failed save.
                if (obj instanceof JSONObject) {
                    accountState.view.onProfileUpdated();
                } else {
                    accountState.view.showError(AppPreferences.getInstance().getTranslation("saving_profile_error"));
                }
                return;
            case 4:
                if (obj instanceof JSONObject) {
                    AnalyticsLogger analyticsLogger = AppRouter.analytics;
                    // Mode 4 records an update_account event before reloading the customer; mode 5
                    // reloads without it.
                    AnalyticsLogger.logEvent("update_account");
                    accountState.refreshCustomer();
                } else {
                    accountState.view.showError(AppPreferences.getInstance().getTranslation("saving_profile_error"));
                }
                return;
            case 5:
                if (obj instanceof JSONObject) {
                    accountState.refreshCustomer();
                } else {
                    accountState.view.showError(AppPreferences.getInstance().getTranslation("saving_profile_error"));
                }
                return;
            case 6:
                if (obj instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) obj).getJSONObject("data");
                        Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
                        // The parsed customer replaces the one in the shared session before the
                        // view is told.
                        CustomerSession.getInstance().setCustomer(customer);
                        accountState.view.onCustomerLoaded();
                        // This return skips the error below, so the error shows only when the
                        // response is not a JSONObject or its data cannot be read.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                accountState.view.showError(AppPreferences.getInstance().getTranslation("saving_profile_error"));
                return;
            case 7:
                try {
                    JSONArray jSONArray = ((JSONObject) obj).getJSONArray("data");
                    // All three lists are replaced before parsing, so a failure midway leaves them
                    // partly filled and skips showAddresses.
                    accountState.addresses = new ArrayList<>();
                    accountState.labeledAddresses = new ArrayList<>();
                    accountState.unlabeledAddresses = new ArrayList<>();
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        Address address = Address.parseAddress(jSONArray.getJSONObject(i2));
                        String label = address.getAttributes().getLabel();
                        // Every address joins the combined list and exactly one split list, with a
                        // null or empty label counting as unlabeled. For labels "Home", "" and
                        // null, labeled holds the first and unlabeled the other two.
                        accountState.addresses.add(address);
                        (label != null && !label.isEmpty()
                                ? accountState.labeledAddresses
                                : accountState.unlabeledAddresses).add(address);
                    }
                    // Only the combined list is shown; the split lists keep the positions that
                    // address deletion later removes by.
                    accountState.view.showAddresses(accountState.addresses);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Any mode other than 0 to 7 is treated as account deletion: an analytics event,
                // then the view's deleted callback.
                AnalyticsLogger analyticsLogger = AppRouter.analytics;
                AnalyticsLogger.logEvent("delete_account");
                accountState.view.onAccountDeleted();
                return;
        }
    }
}
