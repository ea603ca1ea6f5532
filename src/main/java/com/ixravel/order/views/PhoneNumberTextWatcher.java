package com.ixravel.order.views;

import android.text.Editable;
import android.text.TextWatcher;

import preferences.AppPreferences;

/** The guest's phone number as it is typed: an empty number shows the error, any other clears it. */
public final class PhoneNumberTextWatcher implements TextWatcher {
    public final UpdateAddAddressDialogFragment fragment;

    public PhoneNumberTextWatcher(UpdateAddAddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.setPhoneNumberError(s.toString().trim().isEmpty()
                ? AppPreferences.getInstance().getTranslation("phone_number_required", "Phone number is required") : "");
    }
}
