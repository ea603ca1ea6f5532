package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;
import java.util.List;

import app.payment.CardPaymentFragment;
import app.payment.PaymentDialogController;
import preferences.AppPreferences;

/** The customer's saved cards to pay an order with; a picked card goes on to its confirmation, a new card to the card form. */
public final class CardPickerDialog extends DialogFragment {
    public PaymentDialogController listener;
    public List<CustomerCard> cards = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            names[i] = cards.get(i).attributes.brand + " \u2022\u2022\u2022\u2022 " + cards.get(i).attributes.lastFour;
        }
        AppPreferences p = AppPreferences.getInstance();
        return new AlertDialog.Builder(requireContext())
                .setTitle(p.getTranslation("choose_card", "Choose a card"))
                .setItems(names, (d, which) -> {
                    dismissAllowingStateLoss();
                    PaymentActivity.showSavedCardDialog(listener.activity, cards.get(which), listener.orderId);
                })
                .setNeutralButton(p.getTranslation("add_new_card", "Add new card"), (d, w) -> CardPaymentFragment.show(listener.activity, listener.orderId))
                .setNegativeButton(p.getTranslation("cancel", "CANCEL"), (d, w) -> listener.dismissPaymentDialog())
                .create();
    }
}
