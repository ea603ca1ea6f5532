package app.checkout;

import com.bumptech.glide.f_2;

import org.json.JSONObject;

import api.ResponseCallback;
import logging.Logger;
import preferences.AppPreferences;

/**
 * The reply of a registration or guest sign-up: the new customer goes on to verify the phone number.
 * (OrderCallback type 0 answers the same for the checkout screens, which are not in this build.)
 */
public final class SignUpCallback implements ResponseCallback {
    public final AuthPresenter presenter;
    public final String mobile;
    public final String email;
    public final String password;
    public final boolean guest;

    public SignUpCallback(AuthPresenter presenter, String mobile, String email, String password, boolean guest) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.guest = guest;
    }

    @Override
    public void onError(Object response) {
        Logger.logError(response);
        presenter.view.showError(f_2.b0(AppPreferences.getInstance().getTranslation("sign_up_error", "Could not sign up"), response, null));
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject data = response instanceof JSONObject ? ((JSONObject) response).optJSONObject("data") : null;
        if (data == null) {
            presenter.view.showError(AppPreferences.getInstance().getTranslation("sign_up_error", "Could not sign up"));
            return;
        }
        presenter.registrationSource = "app";
        presenter.view.registerUser(guest, data.optString("id"), email, password, mobile);
    }
}
