/*
 * Colours the gender spinner's selected text. The placeholder at position 0 takes the hint colour
 * of the profile editor's last-name field, so it looks like the other empty fields. Any real
 * choice turns black.
 */
package com.ixravel.account.views;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Shows the gender placeholder (position 0) in the hint colour and a chosen gender in black.
 */
public final class GenderSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EditProfileActivity activity;

    public GenderSelectionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The instanceof check also skips a null selected view.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == 0 ? activity.lastName.getCurrentHintTextColor() : Color.BLACK);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
