/*
 * Submits the address dialog from the keyboard's action key through its static submitPhoneNumber.
 */
package com.ixravel.order.views;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the driver note submits the dialog. */
public final class NoteEditorActionListener implements TextView.OnEditorActionListener {
    public final UpdateAddAddressDialogFragment fragment;

    public NoteEditorActionListener(UpdateAddAddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any action id or key event submits the dialog, and returning true marks the event as
        // handled.
        UpdateAddAddressDialogFragment.submitPhoneNumber(fragment);
        return true;
    }
}
