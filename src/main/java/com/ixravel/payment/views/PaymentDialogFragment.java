/*
 * Builds the cash-amount dialog from an EditText in a padded layout and checks the entry itself
 * before handing it on. The confirm button's listener is installed once the dialog is shown, so
 * invalid input leaves the dialog open with an error on the field, and a valid amount goes to
 * callback together with the dialog.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.payment.AmountListener;
import formatting.PriceFormatter;
import preferences.AppPreferences;
import presenter.Presenter;
import presenter.PaymentPresenter;

/**
 * Cash on delivery: how much cash the customer will hand the driver, so that change can be brought.
 * The amount is required and may not be less than the order total.
 */
public final class PaymentDialogFragment extends DialogFragment {
    /**
     * presenter and callback are set by the caller before showing; presenter must be a
     * PaymentPresenter for confirm to work.
     */
    public Presenter presenter;
    public AmountListener callback;
    public EditText amount;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences p = AppPreferences.getInstance();
        amount = new EditText(requireContext());
        amount.setId(com.lorenzo.android.R.id.cash_amount);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setHint(p.getTranslation("cash_amount_hint", "Cash amount"));
        LinearLayout box = new LinearLayout(requireContext());
        box.setPadding(48, 16, 48, 0);
        box.addView(amount, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(p.getTranslation("pay_with_cash_amount", "How much cash will you pay with?"))
                .setView(box)
                .setPositiveButton(p.getTranslation("confirm_caps", "CONFIRM"), null)
                .create();
        // Replacing the button's listener in onShow bypasses AlertDialog's dismiss-on-click, and
        // the button only exists once the dialog is shown.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> confirm(dialog)));
        return dialog;
    }

    private void confirm(Dialog dialog) {
        AppPreferences p = AppPreferences.getInstance();
        String text = PriceFormatter.toLatinDigits(amount.getText().toString().trim());
        double total = ((PaymentPresenter) presenter).getOrderTotal();
        Double value;
        try {
            // An empty or non-numeric entry throws here and leaves value null, which the next
            // branch reports as required.
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            value = null;
        }
        if (text.isEmpty() || value == null) {
            amount.setError(p.getTranslation("cash_amount_required", "Cash amount is required"));
        } else if (value < total) {
            amount.setError(p.getTranslation("cash_amount_less_than_total", "The amount is less than the order total"));
        } else {
            // Dismissing the dialog is left to the callback.
            callback.applyAmount(dialog, value);
        }
    }
}
