/*
 * Drives one provider-authorization request for the OTP screen. The constructor binds itself to
 * the activity and parses the optional extra JSON. authorizeProvider shows a loading dialog, posts
 * the customer id and provider token with the environment headers, and lets OtpAuthCallback hide
 * the dialog and report the result.
 */
package otp;

import app.api.ApiClient;
import app.api2.CustomerApi;
import storage.CustomerSession;
import app.dispatch.ApiEnvironment;
import json.JsonMapper;
import mvp.AuthPresenterContract;

import com.google.gson.JsonObject;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;

public final class OtpPresenter implements AuthPresenterContract {
    public final OtpView view;
    public final String providerToken;
    public final JsonObject extraData;

    public final void authorizeProvider() {
        this.view.showLoadingDialog();
        // The stored customer id must be numeric text; for example, "42" becomes 42.
        int customerId = Integer.parseInt(CustomerSession.getInstance().getCustomer().getId());

        AuthorizeProviderBody authorizeProviderBody = new AuthorizeProviderBody(customerId, this.providerToken);
        ApiClient apiProduct = ApiClient.createProductApi();
        OtpAuthCallback callback = new OtpAuthCallback(this);
        apiProduct.handle(((CustomerApi) apiProduct.service).authorizeProvider(ApiEnvironment.instance.getHeaders(), "alrajhi", authorizeProviderBody), callback);
    }

    public OtpPresenter(OtpView otpView, String providerToken, String extraJson) {
        this.view = otpView;
        ((MukafaaOTPActivity) this.view).setPresenter(this);
        this.providerToken = providerToken;
        // Stays null when no extra JSON is given.
        this.extraData = extraJson != null ? JsonMapper.getGson().fromJson(extraJson, JsonObject.class) : null;
    }
}
