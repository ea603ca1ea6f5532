/*
 * Handles a sign-in reply. On success it maps the data object to a Customer, saves the customer's
 * token in the session store, logs a Login event with the login id, and asks the presenter to
 * check that customer's account. On error it logs the response and shows the translated sign-in
 * error through the view.
 */
package app.checkout;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;

import java.util.HashMap;

import api.ResponseCallback;
import api.SessionStore;
import json.JsonMapper;
import logging.Logger;
import preferences.AppPreferences;

/**
 * Kind 3: the sign-in that follows a verified phone number; its token signs the session and the
 * customer's account is loaded.
 */
public final class LoginSubscriber implements ResponseCallback {
    public final app.auth.AuthPresenter presenter;
    public final String password;
    public final String loginId;
    public final int kind;

    public LoginSubscriber(app.auth.AuthPresenter presenter, String password, String loginId, int kind) {
        this.presenter = presenter;
        this.password = password;
        this.loginId = loginId;
        this.kind = kind;
    }

    @Override
    public void onError(Object obj) {
        Logger.logError(obj);
        presenter.view.showError(f_2.b0(AppPreferences.getInstance().getTranslation("sign_in_error", "Could not sign in"), obj, null));
    }

    @Override
    public void onSuccess(Object obj) {
        // The reply must hold a data object, whose JSON the shared Gson maps to a Customer.
        JSONObject data = ((JSONObject) obj).optJSONObject("data");
        Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
        // The token is saved before the event is logged and the account check is made.
        SessionStore.getInstance().saveToken(customer.getAttributes().getToken());
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Login", loginId);
        // The event is sent with no step and a value of 0.0.
        presenter.view.logEvent("Login", properties, null, 0.0);
        presenter.checkAccount(customer.getId());
    }
}
