/*
 * Handles auth-related API responses, with the int given at construction choosing which branch of
 * onSuccess and onError runs. Steps 0 and 1 store data returned by follow-up fetches, step 2
 * stores integration settings, step 3 ends the code-sending request, and any other value handles
 * the verified customer. That last branch stores the customer, issues the step 0 and 1 fetches
 * with new handlers of this class, registers the device and asks the presenter to load an order.
 * Errors are logged and, for step 3 and the default branch, shown on the presenter's view.
 */
package app.auth;

import api.ResponseCallback;

import app.api.ApiClient;

import callbacks.SimpleCallback;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import java.util.UUID;

import json.JsonMapper;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import routing.AppRouter;

import preferences.AppPreferences;
import storage.CustomerSession;

/** Branch callbacks for the auth presenter; the captured flag selects what runs on success/error. */
public final class AuthResponseHandler implements ResponseCallback {
  /**
   * Branch selector: 0 to 3 pick the numbered cases, and any other value, negative included, takes
   * the default branch.
   */
  public final int step;
  public final AuthPresenter presenter;

  public AuthResponseHandler(AuthPresenter presenter, int i) {
    this.step = i;
    this.presenter = presenter;
  }

  @Override
  public final void onError(Object responseData) {
    int step = this.step;
    AuthPresenter presenter = this.presenter;
    switch (step) {
      case 0: {
        Logger.logError(responseData);
        // Even on failure the analytics session is reset and the login screen tracked, as on
        // success.
        AppRouter.analytics.resetSession();
        AppRouter.analytics.trackScreen("login");
        return;
      }
      case 1: {
        Logger.logError(responseData);
        return;
      }
      case 2:
        // Step 2 logs the string form of the response rather than the object.
        Logger.logError(responseData.toString());
        return;
      case 3: {
        Logger.logError(responseData);
        // A JSON error body is passed to f_2.b0 with the translation, and any other payload shows
        // the plain translation.
        if (responseData instanceof JSONObject) {
          String message = f_2.b0(
              AppPreferences.getInstance()
                  .getTranslation("send_verification_code_error"), responseData, null);
          presenter.view.showCodeError(message);
        } else {
          presenter.view.showCodeError(AppPreferences.getInstance()
              .getTranslation("send_verification_code_error"));
        }
        return;
      }
      default: {
        Logger.logError(responseData);
        String message = f_2.b0(
            AppPreferences.getInstance()
                .getTranslation("verifying_number_error"),
            responseData,
            null);
        presenter.view.showError(message);
        return;
      }
    }
  }

  @Override
  public final void onSuccess(Object responseData) {
    int step = this.step;
    AuthPresenter presenter = this.presenter;
    switch (step) {
      case 0: {
        // A response that is not a JSONObject is ignored; both the normal path and the exception
        // path reset analytics and track the login screen.
        if (responseData instanceof JSONObject) {
          try {
            AppPreferences.getInstance().setCustomerCache(responseData.toString());
            AppRouter.analytics.resetSession();
            AppRouter.analytics.trackScreen("login");
          } catch (Exception e) {
            e.printStackTrace();
            AppRouter.analytics.resetSession();
            AppRouter.analytics.trackScreen("login");
          }
        }
        return;
      }
      case 1: {
        JSONObject jsonObject = null;
        try {
          // Only the data object is mapped to Loyalty, and a missing data key throws
          // JSONException.
          jsonObject = new JSONObject(responseData.toString()).getJSONObject("data");
          Loyalty loyalty = JsonMapper.getGson().fromJson(jsonObject.toString(), Loyalty.class);
          CustomerSession.getInstance().setLoyalty(loyalty);
        } catch (JSONException e) {
          e.printStackTrace();
          // Routes to onError with this same step, which only logs the exception.
          onError(e);
        }
        return;
      }
      case 2: {
        try {
          JSONObject response = new JSONObject(responseData.toString());
          // An absent or null data field leaves the stored integration unchanged.
          if (response.has("data") && !response.isNull("data")) {
            Integration integration =
                JsonMapper.getGson().fromJson(
                    response.getJSONObject("data").toString(), Integration.class);
            AppPreferences.getInstance().setIntegration(integration);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        return;
      }
      case 3: {
        presenter.view.onVerificationComplete();
        return;
      }
      default: {
        // A response that is not a JSONObject, or a JSONException while reading data, falls
        // through to the generic verification error below.
        if (responseData instanceof JSONObject) {
          try {
            JSONObject jsonObject = ((JSONObject) responseData).getJSONObject("data");
            Customer customer =
                JsonMapper.getGson().fromJson(jsonObject.toString(), Customer.class);
            CustomerSession.getInstance().setCustomer(customer);
            // The cache is cleared before the step 0 fetch is sent, and that fetch's success
            // handler writes its response into it.
            AppPreferences.getInstance().setCustomerCache(null);
            // Both fetches use the customer id just stored in the session and report to fresh
            // handlers of this class with steps 0 and 1.
            ApiClient.createProductApi()
                .fetchSortedDescending(
                    CustomerSession.getInstance().getCustomer().getId(),
                    new AuthResponseHandler(presenter, 0));
            ApiClient.createProductApi()
                .fetchByKey(
                    CustomerSession.getInstance().getCustomer().getId(),
                    new AuthResponseHandler(presenter, 1));
            AuthPresenter.startPaymentGateway(presenter);
            // A delivery address chosen before login is copied to the new account, but only for
            // delivery orders with an address set; label, coordinates and telephone are read
            // straight from the raw preferences.
            if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY
                && AppPreferences.getInstance().getOrderDeliveryAddress() != null) {
              CreateCustomerAddressBody body =
                  new CreateCustomerAddressBody("",
                      AppPreferences.getInstance().preferences
                          .getString("OrderDeliveryLabel", null),
                      "",
                      "",
                      "",
                      "",
                      "",
                      AppPreferences.getInstance().getOrderDeliveryAddress(),
                      Double.valueOf(AppPreferences.getInstance().preferences
                          .getString("OrderDeliveryLatitude", null)),
                      Double.valueOf(AppPreferences.getInstance().preferences
                          .getString("OrderDeliveryLongitude", null)),
                      AppPreferences.getInstance().preferences
                          .getString("OrderDeliveryTelephone", null),
                      AppPreferences.getInstance().getOrderDeliveryInstructions(),
                      "");
              ApiClient.createProductApi()
                  .createCustomerAddress(body, customer.getId(), new SimpleCallback(0));
            }
            String deviceId = CustomerSession.getInstance().getDeviceId();
            // An empty stored id is replaced by a random UUID and saved, so later registrations
            // reuse the same id.
            if (deviceId.isEmpty()) {
              deviceId = UUID.randomUUID().toString();
              CustomerSession.getInstance().setDeviceId(deviceId);
            }
            ApiClient.createAccountApi()
                .registerDevice(CustomerSession.getInstance().getPushToken(),
                    deviceId,
                    customer.getAttributes().getMobile(),
                    customer.getId(),
                    new SimpleCallback(1));
            // Reached only when every call above completed without a JSONException.
            presenter.loadOrderById(1);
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
