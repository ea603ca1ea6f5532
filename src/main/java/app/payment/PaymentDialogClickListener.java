/*
 * Handles a payment dialog button. Both actions close the activity's processing dialog when one is
 * present and then the clicked dialog, and action 0 then switches the order to cash payment.
 */
package app.payment;

import android.content.DialogInterface;

import com.ixravel.payment.views.PaymentActivity;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PaymentActivity activity;

    public PaymentDialogClickListener(PaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                if (activity.processingDialog != null)
                    activity.processingDialog.dismissAllowingStateLoss();
                dialog.dismiss();
                activity.selectCashPayment();
                break;
            // Any action other than 0 only dismisses.
            default:
                if (activity.processingDialog != null)
                    activity.processingDialog.dismissAllowingStateLoss();
                dialog.dismiss();
                break;
        }
    }
}
