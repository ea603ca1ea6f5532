package com.ixravel.payment.views;

import com.ixravel.solosdk.api.models.objects.Loyalty;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The checkout's loyalty work. As a stream consumer: settled points input is applied. As a task:
 * the customer's balance is shown on the available-points label.
 */
public final class EncodeContext implements Consumer<String>, Runnable {
    public final PaymentActivity activity;
    public final Loyalty loyalty;

    public EncodeContext(PaymentActivity activity, Loyalty loyalty) {
        this.activity = activity;
        this.loyalty = loyalty;
    }

    @Override
    public void accept(String text) {
        PaymentActivity.applyLoyaltyPoints(activity, loyalty, text);
    }

    @Override
    public void run() {
        String amount = common.AmountFormatters.formatter.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount(), true);
        activity.runOnUiThread(() -> activity.availableLabel.setText(
                preferences.AppPreferences.getInstance().getTranslation("available_loyalty_points", "Available Loyalty Points") + ": " + amount));
    }
}
