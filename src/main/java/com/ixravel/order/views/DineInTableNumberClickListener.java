/*
 * Handles the buttons of the dine-in table number dialog: the constructor's id chooses whether to
 * store the typed number, keep the stored one, or clear it, and each choice then dismisses.
 */
package com.ixravel.order.views;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import preferences.AppPreferences;

public final class DineInTableNumberClickListener implements View.OnClickListener {

    public final DineInTableNumberDialogFragment fragment;
    public final int id;

    public DineInTableNumberClickListener(DineInTableNumberDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        String tableNumber;

        switch (this.id) {

            case 0:
                // Stores the trimmed entry, hides the keyboard, then dismisses. A
                // NullPointerException in any step is swallowed, which leaves the dialog open and
                // the number possibly already stored.
                try {
                    tableNumber = fragment.tableNumber.getText().toString().trim();
                    AppPreferences.getInstance().setTableNumber(tableNumber);
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fragment.tableNumber.getWindowToken(), 0);
                    fragment.onDismiss(fragment.getDialog());
                } catch (NullPointerException e) {
                    ;
                }
                break;
            case 1:
                fragment.onDismiss(fragment.getDialog());
                break;
            default:
                // Clears the stored table number only when one is set, then dismisses.
                if (!AppPreferences.getInstance().getTableNumber().isEmpty()) {
                    AppPreferences.getInstance().setTableNumber("");
                }
                //dismiss dialog
                fragment.onDismiss(fragment.getDialog());
        }

    }

}
