/*
 * Routes clicks on the checkout's payment controls to the activity, presenter and stored
 * preferences, according to the kind given at construction. The card kinds record the payment type
 * and move the primary-colour stroke onto the picked card; the order button either opens the order
 * summary or places the order; the other kinds toggle the points section, open the schedule
 * picker, or clear or set up the Mokafa'a redemption.
 */
package com.ixravel.payment.views;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.summary.OrderSummaryActivity;

import preferences.AppPreferences;
import presenter.PaymentPresenter;

/**
 * The checkout's payment-method cards and buttons. Kind 0: cash; 1: online card; 2: card on delivery or
 * pickup; 3: place the order (on the order summary for a Tap brand); 4: show or hide the points input;
 * 5, 6: open the schedule picker; 7: remove the Mokafa'a redemption; 8: pay with Mokafa'a.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public PaymentClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The presenter is cast before the switch, so a presenter that is not a PaymentPresenter
        // makes every click throw ClassCastException, cash included.
        PaymentPresenter presenter = (PaymentPresenter) activity.presenter;
        switch (kind) {
            case 0:
                activity.selectCashPayment();
                break;
            case 1:
            case 2:
                // Kind 2 stores CARD_ON_DELIVERY for delivery orders and CARD_ON_PICKUP for any
                // other order type.
                boolean card = kind == 1;
                AppPreferences.getInstance().setPaymentType(card ? PaymentType.CARD
                        : AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY ? PaymentType.CARD_ON_DELIVERY : PaymentType.CARD_ON_PICKUP);
                // parseColor needs a form such as #RRGGBB and throws IllegalArgumentException
                // otherwise.
                int primary = Color.parseColor(AppPreferences.getInstance().getPrimaryColor());
                (card ? activity.cardCard : activity.codCard).setStrokeColor(primary);
                // A stroke colour of 0 is fully transparent; each other card is cleared only when
                // its option flag is set.
                if (activity.hasCashOption) {
                    activity.cashCard.setStrokeColor(0);
                }
                // Kind 1 clears codCard if hasCodOption is set, and kind 2 clears cardCard if
                // hasCardOption is set.
                if (card ? activity.hasCodOption : activity.hasCardOption) {
                    (card ? activity.codCard : activity.cardCard).setStrokeColor(0);
                }
                if (!presenter.isMukafaaApplied()) {
                    activity.updateMukafaaState(false, false);
                }
                break;
            case 3:
                // A brand that takes cards through Tap confirms the order on the order summary, which
                // places it and pays through Tap.
                if ("tap".equals(AppPreferences.getInstance().getBrand().getAttributes().getPaymentGateway())) {
                    String scheduledAt = presenter.scheduledAt();
                    // isScheduled is true exactly when scheduledAt is non-null; cashPresented is
                    // presenter.amount only for a CASH payment, otherwise 0.0.
                    activity.startActivity(new Intent(activity, OrderSummaryActivity.class).putExtra("isScheduled", scheduledAt != null)
                            .putExtra("scheduledDate", scheduledAt)
                            .putExtra("cashPresented", AppPreferences.getInstance().getPaymentType() == PaymentType.CASH ? presenter.amount : 0.0));
                } else {
                    presenter.placeOrder();
                }
                break;
            case 4:
                boolean shown = activity.pointsLayout.getVisibility() == View.VISIBLE;
                activity.pointsLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
                activity.loyaltyImageSelected.setSelected(!shown);
                break;
            case 5:
            case 6:
                activity.openSchedulePicker();
                break;
            case 7:
                presenter.mukafaaTransactionId = null;
                // The presenter's id and both stored keys are cleared before the summary reloads
                // with the current loyaltyPointsToRedeem; apply() writes to disk asynchronously.
                AppPreferences.getInstance().preferences.edit().remove("MukafaaTransactionId").remove("MukafaaTransactionAmount").apply();
                presenter.loadSummary(false, AppPreferences.getInstance().getStore(), null, activity.loyaltyPointsToRedeem, false);
                break;
            // Any kind outside 0 to 7, not only 8, clears the payment type and calls
            // updateMukafaaState(true, true).
            default:
                AppPreferences.getInstance().setPaymentType(PaymentType.NONE);
                activity.updateMukafaaState(true, true);
                break;
        }
    }
}
