/*
 * Makes the keyboard's done action on the last profile field press the update button. The form is
 * then submitted the same way as a tap.
 */
package com.ixravel.account.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done action on the last field submits the profile form.
 */
public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final EditProfileActivity activity;

    public SubmitEditorActionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled; returning false lets the system handle every other
        // action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Running the button's own click path keeps validation and submission in one place.
            activity.update.performClick();
            return true;
        }
        return false;
    }
}
