/*
 * Handles responses in the login chain, with mode choosing the branch. Mode 1 follows a contact
 * update: it reads the provider id stored in the customer session and sends the matching Google,
 * Facebook or Twitter login, answered by a new instance in mode 3, 2 or 4. Mode 0 and the provider
 * modes save the returned token, log an analytics event keyed by the identifier and pass the
 * customer id to the presenter's account check. Every error, in any mode, shows the same
 * translated verification error.
 */
package app.auth;

import api.ResponseCallback;
import api.SessionStore;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.dispatch.ApiEnvironment;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;

import java.util.HashMap;

import json.JsonMapper;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;
import storage.CustomerSession;

/** Branch callbacks for the login steps; the int flag picks which body runs. */
public final class SocialLoginCallback implements ResponseCallback {
  /**
   * Branch selector: 0 logs a Login event under Guest, 1 dispatches by provider, 2 is Facebook, 3
   * is Google, and any other value is Twitter.
   */
  public final int mode;
  public final AuthPresenter presenter;
  public final String identifier;

  /**
   * identifier is only used as the value in the logged analytics event.
   */
  public SocialLoginCallback(AuthPresenter presenter, String identifier, int mode) {
    this.mode = mode;
    this.presenter = presenter;
    this.identifier = identifier;
  }

  @Override
  public final void onError(Object responseData) {
    // The four cases are identical, so the mode does not change error handling.
    switch (mode) {
      case 0:
      default: {
        Logger.logError(responseData);
        // JSON error bodies go to f_2.b0 with the translation, and other payloads show the
        // translation alone.
        if (responseData instanceof JSONObject) {
          String message = f_2
              .b0(AppPreferences.getInstance()
                      .getTranslation("verifying_number_error"),
                  responseData, null);
          presenter.view.showError(message);
        } else {
          presenter.view.showError(AppPreferences.getInstance()
              .getTranslation("verifying_number_error"));
        }
        return;
      }
      case 1: {
        Logger.logError(responseData);
        if (responseData instanceof JSONObject) {
          String message = f_2
              .b0(AppPreferences.getInstance()
                      .getTranslation("verifying_number_error"),
                  responseData, null);
          presenter.view.showError(message);
        } else {
          presenter.view.showError(AppPreferences.getInstance()
              .getTranslation("verifying_number_error"));
        }
        return;
      }
      case 2: {
        Logger.logError(responseData);
        if (responseData instanceof JSONObject) {
          String message = f_2
              .b0(AppPreferences.getInstance()
                      .getTranslation("verifying_number_error"),
                  responseData, null);
          presenter.view.showError(message);
        } else {
          presenter.view.showError(AppPreferences.getInstance()
              .getTranslation("verifying_number_error"));
        }
        return;
      }
      case 3: {
        Logger.logError(responseData);
        if (responseData instanceof JSONObject) {
          String message = f_2
              .b0(AppPreferences.getInstance()
                      .getTranslation("verifying_number_error"),
                  responseData, null);
          presenter.view.showError(message);
        } else {
          presenter.view.showError(AppPreferences.getInstance()
              .getTranslation("verifying_number_error"));
        }
        return;
      }
    }
  }

  @Override
  public final void onSuccess(Object responseData) {
    switch (mode) {
      case 0: {
        String identifier = this.identifier;
        AuthPresenter presenter = this.presenter;
        // A response that is not a JSONObject, or a missing data, attributes or token field, ends
        // at the generic error below.
        if (responseData instanceof JSONObject) {
          try {
            JSONObject data = ((JSONObject) responseData).getJSONObject("data");
            JSONObject attributes = data.getJSONObject("attributes");
            // The customer is mapped from the whole data object, attributes included, before the
            // token is read.
            Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
            String token = attributes.getString("token");
            SessionStore.getInstance().saveToken(token);
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("Guest", identifier);
            presenter.view.logEvent("Login", eventProperties, null, 0.0);
            // The customer id parsed from data, not the token, drives the account check.
            presenter.checkAccount(customer.getId());
            return;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        presenter.view.showError(
            AppPreferences.getInstance().getTranslation("verifying_number_error"));
        return;
      }
      case 1: {
        String identifier = this.identifier;
        AuthPresenter presenter = this.presenter;
        CustomerSession instance = CustomerSession.getInstance();
        int provider;
        // Read while holding the session's lock; a missing provider id defaults to 0, which falls
        // to the error branch.
        synchronized (instance) {
          provider = instance.preferences.getInt("provider", 0);
        }
        // This mode ignores responseData. For example, provider 4 sends LoginFacebookBody(4,
        // accessToken), and its reply reaches mode 2, which logs SignUp under Facebook.
        if (provider == 1) {
          // Each provider login reuses the access token held in the customer session.
          String accessToken = CustomerSession.getInstance().getAccessToken();
          LoginGoogleBody body = new LoginGoogleBody(1, accessToken);
          ApiClient client = ApiClient.createProductApi();
          SocialLoginCallback callback = new SocialLoginCallback(presenter, identifier, 3);
          client.handle(((CustomerApi) client.service)
              .loginWithGoogle(ApiEnvironment.instance.getHeaders(), body), callback);
        } else if (provider == 4) {
          String accessToken = CustomerSession.getInstance().getAccessToken();
          LoginFacebookBody body = new LoginFacebookBody(4, accessToken);
          ApiClient client = ApiClient.createProductApi();
          SocialLoginCallback callback = new SocialLoginCallback(presenter, identifier, 2);
          client.handle(((CustomerApi) client.service)
              .loginWithFacebook(ApiEnvironment.instance.getHeaders(), body), callback);
        } else if (provider == 2) {
          String accessToken = CustomerSession.getInstance().getAccessToken();
          CustomerSession customerSession = CustomerSession.getInstance();
          String secret;
          // The Twitter secret is read under the same lock, with an empty string when none is
          // stored.
          synchronized (customerSession) {
            secret = customerSession.preferences.getString("secret", "");
          }
          LoginTwitterBody loginTwitterBody = new LoginTwitterBody(2, accessToken, secret);
          ApiClient client = ApiClient.createProductApi();
          SocialLoginCallback callback = new SocialLoginCallback(presenter, identifier, 4);
          client.handle(((CustomerApi) client.service)
              .loginWithTwitter(ApiEnvironment.instance.getHeaders(), loginTwitterBody), callback);
        } else {
          // Provider ids other than 1, 2 and 4 show the verification error without sending any
          // login.
          presenter.view.showError(
              AppPreferences.getInstance().getTranslation("verifying_number_error"));
        }
        return;
      }
      // Facebook login reply; here the token is saved before the customer is mapped, unlike mode
      // 0.
      case 2: {
        String identifier = this.identifier;
        AuthPresenter presenter = this.presenter;
        if (responseData instanceof JSONObject) {
          try {
            JSONObject data = ((JSONObject) responseData).getJSONObject("data");
            JSONObject attributes = data.getJSONObject("attributes");
            String token = attributes.getString("token");
            SessionStore.getInstance().saveToken(token);
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("Facebook", identifier);
            presenter.view.logEvent("SignUp", eventProperties, null, 0.0);
            Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
            presenter.checkAccount(customer.getId());
            return;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        // Reached when the reply is not a JSONObject or lacks data, attributes or token.
        presenter.view.showError(
            AppPreferences.getInstance().getTranslation("verifying_number_error"));
        return;
      }
      // Google login reply, handled like mode 2 but logged under the Google key.
      case 3: {
        String identifier = this.identifier;
        AuthPresenter presenter = this.presenter;
        if (responseData instanceof JSONObject) {
          try {
            JSONObject data = ((JSONObject) responseData).getJSONObject("data");
            JSONObject attributes = data.getJSONObject("attributes");
            String token = attributes.getString("token");
            SessionStore.getInstance().saveToken(token);
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("Google", identifier);
            presenter.view.logEvent("SignUp", eventProperties, null, 0.0);
            Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
            presenter.checkAccount(customer.getId());
            return;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        presenter.view.showError(
            AppPreferences.getInstance().getTranslation("verifying_number_error"));
        return;
      }
      // Twitter login reply, reached with mode 4 or any mode value not matched above.
      default: {
        String identifier = this.identifier;
        AuthPresenter presenter = this.presenter;
        if (responseData instanceof JSONObject) {
          try {
            JSONObject data = ((JSONObject) responseData).getJSONObject("data");
            JSONObject attributes = data.getJSONObject("attributes");
            String token = attributes.getString("token");
            SessionStore.getInstance().saveToken(token);
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("Twitter", identifier);
            presenter.view.logEvent("SignUp", eventProperties, null, 0.0);
            Customer customer = JsonMapper.getGson().fromJson(data.toString(), Customer.class);
            presenter.checkAccount(customer.getId());
            return;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        presenter.view.showError(
            AppPreferences.getInstance().getTranslation("verifying_number_error"));
        return;
      }
    }
  }
}
