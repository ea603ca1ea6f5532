/*
 * Turns the provider-authorization reply into UI on the OTP activity. Both paths first hide the
 * loading dialog. A successful JSON reply calls onAuthorized. A JSON error shows the server's
 * text, passing false as the second argument only for error code 210. Non-JSON bodies and any JSON
 * read failure show the translated generic error with true.
 */
package otp;

import api.ResponseCallback;

import preferences.AppPreferences;
import logging.Logger;

import com.bumptech.glide.f_2;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpAuthCallback implements ResponseCallback {
    public final OtpPresenter presenter;

    @Override
    public final void onError(Object response) {
        OtpPresenter presenterInstance = this.presenter;
        ((MukafaaOTPActivity) presenterInstance.view).hideLoadingDialog();
        Logger.logError(response);

        if (response instanceof JSONObject) {
            try {
                JSONObject errorJson = (JSONObject) response;

                Logger.logError(errorJson.toString());

                // JSONObject.get throws when either key is missing, and control then drops to the
                // generic message below.
                Object errorPayload = errorJson.get("error");
                Object messagesPayload = errorJson.get("messages");
                OtpView view;

                String defaultError = AppPreferences.getInstance().getTranslation("an_error_occurred");
                String errorMessage = f_2.b0(defaultError, errorPayload, null);

                // A messages object replaces the error text. getString throws when message or
                // errorCode is absent, which also ends in the generic fallback.
                if (messagesPayload instanceof JSONObject) {
                    errorMessage = ((JSONObject) messagesPayload).getString("message");
                    String errorCode = ((JSONObject) messagesPayload).getString("errorCode");

                    // Code 210 is the only case shown with false as the second argument.
                    if (errorCode.equals("210")) {
                        ((MukafaaOTPActivity) presenterInstance.view).showErrorDialog(errorMessage, false);
                        return;
                    } else {
                        view = presenterInstance.view;
                    }
                } else {
                    view = presenterInstance.view;
                }

                ((MukafaaOTPActivity) view).showErrorDialog(errorMessage, true);
                return;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached for non-JSON responses and after any JSON read failure.
        OtpView fallbackView = presenterInstance.view;
        String fallbackError = AppPreferences.getInstance().getTranslation("an_error_occurred");
        ((MukafaaOTPActivity) fallbackView).showErrorDialog(fallbackError, true);
    }

    @Override
    public final void onSuccess(Object response) {
        OtpPresenter presenterInstance = this.presenter;
        ((MukafaaOTPActivity) presenterInstance.view).hideLoadingDialog();

        // A JSONObject body counts as success: the payment is redeemed. Any other body type is
        // reported as the generic error.
        if (response instanceof JSONObject) {
            ((MukafaaOTPActivity) presenterInstance.view).onAuthorized();
            return;
        }
        OtpView fallbackView = presenterInstance.view;
        String fallbackError = AppPreferences.getInstance().getTranslation("an_error_occurred");
        ((MukafaaOTPActivity) fallbackView).showErrorDialog(fallbackError, true);
    }

    public OtpAuthCallback(OtpPresenter presenterInstance) {
        this.presenter = presenterInstance;
    }
}
