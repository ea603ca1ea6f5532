/*
 * Shows an alert that names the saved card's brand and last four digits. Confirm shows the
 * processing dialog and then starts the charge of the saved card. Cancel reports the card payment
 * as failed to the payment activity.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.payment.CardPaymentParams;
import cards.CardSelectionCallback;
import preferences.AppPreferences;

/** Confirms paying the order with a saved card; confirming charges it through the server. */
public final class CardConfirmDialog extends DialogFragment {
    public CardSelectionCallback listener;
    public CustomerCard card;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences p = AppPreferences.getInstance();
        // listener must actually be a CardPaymentParams; the cast runs when the dialog is created,
        // so any other object throws ClassCastException before anything shows.
        CardPaymentParams params = (CardPaymentParams) listener;
        return new AlertDialog.Builder(requireContext())
                .setMessage(p.getTranslation("pay_with_card", "Pay with") + " " + card.attributes.brand + " \u2022\u2022\u2022\u2022 " + card.attributes.lastFour)
                .setPositiveButton(p.getTranslation("confirm_caps", "CONFIRM"), (d, w) -> {
                    // The processing dialog comes up before the charge starts, so it is already
                    // showing while the charge is in progress. Both calls use the same token.
                    params.activity.showProcessingDialog(params.token);
                    PaymentActivity.chargeSavedCard(params.activity, card.id, null, false, params.token);
                })
                .setNegativeButton(p.getTranslation("cancel", "CANCEL"), (d, w) -> params.activity.onCardPaymentFailed())
                .create();
    }
}
