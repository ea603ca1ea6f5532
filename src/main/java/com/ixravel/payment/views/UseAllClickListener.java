package com.ixravel.payment.views;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Loyalty;

import preferences.AppPreferences;
import presenter.PaymentPresenter;

/**
 * "Use all": redeems as much of the balance as the order takes (the subtotal less Mokafa'a and the
 * discount; the delivery fee is paid otherwise), writes it in the points input and loads the summary.
 */
public final class UseAllClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final double maxValue;
    public final double discount;
    public final double delivery;
    public final double subtotal;

    public UseAllClickListener(PaymentActivity activity, Loyalty loyalty, double maxValue, double discount, double delivery, double subtotal) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.maxValue = maxValue;
        this.discount = discount;
        this.delivery = delivery;
        this.subtotal = subtotal;
    }

    @Override
    public void onClick(View v) {
        if (loyalty == null || loyalty.getAttributes() == null) {
            return;
        }
        int use = (int) Math.floor(Math.max(0, Math.min(loyalty.getAttributes().getCurrentBalanceAmount(), maxValue - discount)));
        activity.etPointsInput.removeTextChangedListener(activity.pointsTextWatcher);
        activity.etPointsInput.setText(String.valueOf(use));
        activity.etPointsInput.setSelection(activity.etPointsInput.getText().length());
        activity.etPointsInput.addTextChangedListener(activity.pointsTextWatcher);
        activity.loyaltyPointsToRedeem = use;
        ((PaymentPresenter) activity.presenter).loadSummary(false, AppPreferences.getInstance().getStore(), null, use, false);
    }
}
