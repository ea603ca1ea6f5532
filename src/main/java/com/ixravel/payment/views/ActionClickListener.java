package com.ixravel.payment.views;

import android.content.Intent;
import android.view.View;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import preferences.AppPreferences;

/**
 * The checkout's scheduling and Mokafa'a buttons. Kind 0: remove the schedule; 1: close the picker;
 * 2: confirm the picked time; 3: ask the bank for the Mokafa'a code; 4: back.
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
                PaymentActivity.saveScheduledDate(activity);
                activity.hideSlidingPanel();
                activity.onScheduledOrderConfirmed();
                break;
            case 3:
                Intent intent = new Intent(activity, MukafaaOTPActivity.class);
                com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                data.addProperty("loyalty-number", activity.loyaltyNumber.getText().toString());
                data.addProperty("mobile", activity.phoneNumber.getText().toString());
                data.addProperty("amount", activity.totalAmount);
                intent.putExtra("data", data.toString());
                activity.startActivityForResult(intent, 100);
                break;
            default:
                if (AppPreferences.getInstance().getPaymentType() == PaymentType.ALRAJHI) {
                    AppPreferences.getInstance().setPaymentType(PaymentType.NONE);
                }
                activity.finish();
                break;
        }
    }
}
