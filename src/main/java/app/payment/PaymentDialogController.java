/*
 * Closes payment dialogs for the activity. Both methods act only while the card picker exists and
 * the activity is neither finishing nor destroyed. dismissPaymentDialog closes the other dialogs
 * and then the picker if it is attached, while dismissAndNavigate swaps the picker for the
 * processing dialog of the stored order id.
 */
package app.payment;

import com.ixravel.payment.views.PaymentActivity;

public final class PaymentDialogController {
    public final PaymentActivity activity;

    public final String orderId;

    public PaymentDialogController(PaymentActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    public final void dismissPaymentDialog() {
        if (activity.cardPickerDialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.dismissDialogs();
            if (activity.cardPickerDialog.isAdded())
                activity.cardPickerDialog.dismissAllowingStateLoss();
        }
    }

    public final void dismissAndNavigate() {
        if (activity.cardPickerDialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.cardPickerDialog.dismissAllowingStateLoss();
            activity.showProcessingDialog(orderId);
        }
    }
}
