package com.ixravel.account.views;

import android.view.View;

/**
 * The profile editor's taps: kind 0 the back button, 1 the gender row, which opens the spinner.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int kind;

    public NavigationClickListener(EditProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.genderSpinner.performClick();
        }
    }
}
