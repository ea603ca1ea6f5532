package com.ixravel.auth.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The register form's fields: kind 0 drops a leading zero of the phone number (the dial code
 * replaces it), kind 1 clears the password error as the password is typed.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;
    public final int kind;

    public FieldTextWatcher(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            if (s.toString().startsWith("0")) {
                fragment.phoneNumber.setText(s.toString().replaceFirst("0", ""));
                fragment.phoneNumber.setSelection(fragment.phoneNumber.getText().length());
            }
        } else {
            fragment.showPasswordError("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
