/*
 * Handles the payment screen's scheduling and loyalty buttons, choosing by the kind given at
 * construction and acting on the activity's public fields and methods. Kind 3 posts a redemption
 * request with the typed loyalty and phone numbers and the total. Only on success does it add the
 * returned transaction id to the JSON handed to the code entry screen, which is started for result
 * with request code 100. Any kind above 3 acts as back.
 */
package com.ixravel.payment.views;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.dispatch.ApiEnvironment;

import api.ResponseCallback;

import com.bumptech.glide.f_2;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import preferences.AppPreferences;

/**
 * The checkout's scheduling and Mokafa'a buttons. Kind 0: remove the schedule; 1: close the picker;
 * 2: confirm the picked time; 3: ask the bank for the Mokafa'a code, then take it; 4: back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public ActionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Clearing the schedule marks the order as immediate and swaps back to the
                // unscheduled layout. setupTranslations then runs again.
                activity.isAsapOrder = true;
                activity.scheduledDate = null;
                activity.withSchedLayout.setVisibility(View.GONE);
                activity.removeLayout.setVisibility(View.GONE);
                activity.noSchedLayout.setVisibility(View.VISIBLE);
                activity.setupTranslations();
                break;
            case 1:
                activity.hideSlidingPanel();
                break;
            case 2:
                // The time is saved before the panel closes and before the confirmation callback
                // runs.
                PaymentActivity.saveScheduledDate(activity);
                activity.hideSlidingPanel();
                activity.onScheduledOrderConfirmed();
                break;
            case 3:
                Intent intent = new Intent(activity, MukafaaOTPActivity.class);
                // data is built before the request, so the success callback can add the
                // transaction id to it.
                com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                data.addProperty("loyalty-number", activity.loyaltyNumber.getText().toString());
                data.addProperty("mobile", activity.phoneNumber.getText().toString());
                data.addProperty("amount", activity.totalAmount);
                // The bank sends its OTP to the mobile number; its screen then takes the OTP, which authorises the redemption.
                ApiClient client = ApiClient.createProductApi();
                client.handle(((CustomerApi) client.service).redeemProvider(ApiEnvironment.instance.getHeaders(), "alrajhi",
                        new RedeemProviderBody(activity.loyaltyNumber.getText().toString(), activity.phoneNumber.getText().toString(), activity.totalAmount)),
                        new ResponseCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                // The response must be a JSONObject holding a data object, whose
                                // id becomes the transaction id.
                                data.addProperty("transaction-id", ((org.json.JSONObject) response).optJSONObject("data").optString("id"));
                                activity.startActivityForResult(intent.putExtra("data", data.toString()), 100);
                            }

                            @Override
                            public void onError(Object error) {
                                // On failure, a toast is shown and the code entry screen is not
                                // opened.
                                activity.showToast(f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred"), error, null));
                            }
                        });
                break;
            default:
                // Going back resets the payment type only when it is the bank's type, so other
                // choices survive.
                if (AppPreferences.getInstance().getPaymentType() == PaymentType.ALRAJHI) {
                    AppPreferences.getInstance().setPaymentType(PaymentType.NONE);
                }
                activity.finish();
                break;
        }
    }
}
