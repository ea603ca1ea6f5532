/*
 * Handles the response to a verification code check and starts the next login step. A JSONObject
 * success logs an EnterOTP event. When the code is empty, it updates the customer's e-mail and
 * mobile and hands off to SocialLoginCallback mode 1. Otherwise it posts a delayed LoginRunnable
 * keyed by e-mail or mobile, depending on the configured login option. Failures show the
 * translated verification error.
 */
package app.auth;

import android.os.Handler;

import api.ResponseCallback;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.dispatch.ApiEnvironment;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;

import java.util.HashMap;

import logging.Logger;

import org.json.JSONObject;

import preferences.AppPreferences;

/** Callback for the verification code check; the captured fields feed the login steps that follow. */
public final class OtpVerifyCallback implements ResponseCallback {
  public final AuthPresenter presenter;
  public final String mobile;
  public final String code;
  public final String countryCode;
  public final String email;

  public OtpVerifyCallback(AuthPresenter presenter, String mobile, String code, String countryCode, String email) {
    this.presenter = presenter;
    this.mobile = mobile;
    this.code = code;
    this.countryCode = countryCode;
    this.email = email;
  }

  @Override
  public final void onError(Object responseData) {
    Logger.logError(responseData);
    // JSON error bodies are passed to f_2.b0 with the translation, and other payloads show the
    // translation alone.
    if (responseData instanceof JSONObject) {
      String message = f_2
          .b0(AppPreferences.getInstance().getTranslation("verifying_number_error"),
              responseData, null);
      presenter.view.showError(message);
    } else {
      presenter.view.showError(AppPreferences.getInstance()
          .getTranslation("verifying_number_error"));
    }
  }

  @Override
  public final void onSuccess(Object responseData) {
    String mobile = this.mobile;
    String code = this.code;
    AuthPresenter presenter = this.presenter;
    if (responseData instanceof JSONObject) {
      HashMap<String, Object> eventProperties = new HashMap<>();
      eventProperties.put("Mobile Number", mobile);
      presenter.view.logEvent("EnterOTP", eventProperties, null, 0.0);
      // An empty code sends the contact update instead of a login; countryCode is passed through
      // String.valueOf, so a null value becomes the text "null".
      if (code.isEmpty()) {
        String countryCodeText = String.valueOf(countryCode);
        // Every plus sign is removed from the mobile number before it is sent.
        String mobileNo = mobile.replace("+", "");
        String email = this.email;
        UpdateCustomerEmailMobileBody body = new UpdateCustomerEmailMobileBody(email, mobileNo);
        ApiClient client = ApiClient.createProductApi();
        SocialLoginCallback callback = new SocialLoginCallback(presenter, email, 1);
        client.handle(((CustomerApi) client.service)
            .updateCustomerContact(ApiEnvironment.instance.getHeaders(), countryCodeText, body), callback);
        return;
      }
      String email = this.email;
      if (AppPreferences.getInstance()
          .getConfig().getLoginOption() == LoginOption.EMAIL) {
        // The login runs 400 ms later on a Handler bound to the calling thread's Looper, so this
        // must run on a thread that has one.
        new Handler().postDelayed(new LoginRunnable(this, email, code, 0), 400);
      } else {
        new Handler().postDelayed(new LoginRunnable(this, mobile, code, 1), 400);
      }
    } else {
      presenter.view.showError(AppPreferences.getInstance()
          .getTranslation("verifying_number_error"));
    }
  }
}
