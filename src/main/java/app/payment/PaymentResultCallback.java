/*
 * Receives the outcomes of card payment. One method reads the result returned by the card-payment
 * screen, onSuccess and onError handle the payment API response, and applyAmount stores an amount
 * chosen in a dialog on the presenter. Every failure path ends in the activity's
 * onCardPaymentFailed, while success goes to the presenter or to the processing dialog. onSuccess
 * sends declined or unreadable responses to onError, so they share its dismissal and failure
 * handling.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import actions.UiThreadAction;

import androidx.activity.result.ActivityResult;
import activityresult.ResultListener;

import preferences.AppPreferences;
import common.LogLevel;

import logging.Logger;

import api.ResponseCallback;

import presenter.PaymentPresenter;


public final class PaymentResultCallback implements AmountListener, ResultListener, ResponseCallback {
    public final PaymentActivity activity;

    public PaymentResultCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMoyasarResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent moyasarIntent = activityResult.getData();

            // An OK result that lacks either the id or the status extra returns with no change:
            // neither success nor failure is reported.
            if (moyasarIntent != null && moyasarIntent.hasExtra("moyasar_id") && moyasarIntent.hasExtra("moyasar_status")) {
                // An id of failed or cancelled, or a status of failed, counts as a failure
                // regardless of case; any other combination counts as a success.
                if (moyasarIntent.getStringExtra("moyasar_id").equalsIgnoreCase("failed")
                        || moyasarIntent.getStringExtra("moyasar_id").equalsIgnoreCase("cancelled")
                        || moyasarIntent.getStringExtra("moyasar_status").equalsIgnoreCase("failed")) {
                    String moyasarStatus = moyasarIntent.getStringExtra("moyasar_status");
                    String orderNumber = moyasarIntent.getStringExtra("order_id");
                    // Only failures that are not cancellations and have a known order id are
                    // logged; a user cancellation still falls through to the failure handling
                    // below.
                    if (orderNumber != null && moyasarStatus != null && !moyasarStatus.equals("cancelled")) {
                        Logger.logError("Alex - Order ID: " + orderNumber + " -> " + ((PaymentPresenter) activity.presenter).getPaymentStatus() + " Card Payment Failed (Reason: Moyasar " + moyasarStatus + ")");
                        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderNumber, ((PaymentPresenter) activity.presenter).getPaymentStatus(), "Card Payment Failed (Reason: Moyasar " + moyasarStatus + ")");
                    }
                } else {
                    ((PaymentPresenter) activity.presenter).onCardPaymentSuccess();
                    return;
                }
            } else {
                return;
            }
        }

        // Reached for every non-OK result code and for failed or cancelled outcomes: the customer is
        // told and offered cash.
        activity.hasStoreImage = true;
        activity.onCardPaymentFailed();
    }

    @Override
    public void applyAmount(Dialog dialog, double amount) {
        // The dialog is closed before the amount is stored on the presenter.
        dialog.dismiss();
        ((PaymentPresenter) activity.presenter).amount = amount;
    }

    @Override
    public void onError(Object error) {
        Logger.logError(error);
        // Only JSON errors are reported with their details; any other error is only logged.
        if (error instanceof JSONObject) {
            JSONObject jsonError = (JSONObject) error;
            com.bumptech.glide.c_2.p(LogLevel.ERROR, activity.orderId, ((PaymentPresenter) activity.presenter).getPaymentStatus(), "Card Payment Failed (Reason: " + jsonError + ")");
        }
        activity.dismissDialogs();
        activity.onCardPaymentFailed();
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissDialogs();
        try {
            if (data instanceof JSONObject) {
                JSONObject jData = (JSONObject) data;
                // A response without a boolean is-approved makes getBoolean throw JSONException,
                // which then goes to onError with the exception.
                if (jData.getBoolean("is-approved")) {
                    // An open processing dialog gets the response directly. Otherwise the dialog
                    // is shown first and the response is handed over 400 ms later through a
                    // Handler.
                    if (activity.processingDialog != null) {
                        activity.processingDialog.handlePaymentResponse(jData);
                    } else {
                        activity.showProcessingDialog(activity.orderId);
                        new Handler().postDelayed(new UiThreadAction(13, activity, jData), 400);
                    }
                } else {
                    // A declined payment sends the translated cash-fallback message through
                    // onError, which ends in onCardPaymentFailed.
                    onError(AppPreferences.getInstance().getTranslation("card_payment_failed_pay_with_cash"));
                }
            } else {
                activity.dismissDialogs();
                onError(AppPreferences.getInstance().getTranslation("card_payment_failed_pay_with_cash"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
        }
    }
}
