/*
 * Reformats the profile phone number after every edit through PriceFormatter.formatPhoneNumber and
 * moves the cursor to the end.
 */
package com.ixravel.account.views;

import android.text.Editable;
import android.text.TextWatcher;

import formatting.PriceFormatter;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    public final EditProfileActivity activity;

    public PhoneNumberFormatWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The watcher detaches itself before setText, which would otherwise call afterTextChanged
        // again and recurse without end; re-adding it afterwards keeps formatting the next edit.
        activity.phoneNumber.removeTextChangedListener(this);

        activity.phoneNumber.setText(PriceFormatter.formatPhoneNumber(activity.phoneNumber.getText().toString()));
        activity.phoneNumber.setSelection(editable.length());

        activity.phoneNumber.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
