/*
 * Handles the order summary's buttons: kind 0 goes back through onBackPressed, and any other kind
 * asks the screen's presenter, as a PaymentPresenter, to place the order.
 */
package listeners;

import android.view.View;

import com.ixravel.summary.OrderSummaryActivity;

import presenter.PaymentPresenter;

/** The order summary's buttons: back (0) leaves the summary, confirm (1) places the order. */
public final class SummaryClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;
    public final int kind;

    public SummaryClickListener(OrderSummaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            ((PaymentPresenter) activity.presenter).placeOrder();
        }
    }
}
