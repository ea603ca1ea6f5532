package paymentflow;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONObject;

import preferences.AppPreferences;

/**
 * Shown while a card payment is being confirmed. An approved response completes the payment; the
 * "check status" button runs onCheckStatus (asks the server again).
 */
public final class ProcessingDialog extends DialogFragment {
    public final PaymentActivity activity;
    public Runnable onCheckStatus;

    public ProcessingDialog(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences p = AppPreferences.getInstance();
        return new AlertDialog.Builder(requireContext())
                .setMessage(p.getTranslation("processing_payment", "Processing your payment..."))
                .setPositiveButton(p.getTranslation("check_status", "CHECK STATUS"), (d, w) -> {
                    if (onCheckStatus != null) {
                        onCheckStatus.run();
                    }
                }).create();
    }

    /** The server's answer for the payment: approved completes it. */
    public void handlePaymentResponse(JSONObject response) {
        if (response.optBoolean("is-approved")) {
            dismissAllowingStateLoss();
            ((presenter.PaymentPresenter) activity.presenter).onCardPaymentSuccess();
        } else {
            dismissAllowingStateLoss();
            activity.onCardPaymentFailed();
        }
    }
}
