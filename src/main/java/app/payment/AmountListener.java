package app.payment;

import android.app.Dialog;

/** Takes the cash amount the customer entered in the cash dialog. */
public interface AmountListener {
    void applyAmount(Dialog dialog, double amount);
}
