/*
 * Handles the register form's buttons by kind. Kind 0 switches the password between masked and
 * plain text. Kind 1 sends the trimmed fields to the presenter. Any other kind starts Google
 * sign-in through the parent AuthFragment. That parent must be an AuthFragment, or the cast
 * throws.
 */
package com.ixravel.auth.views;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * The register form's buttons: kind 0 shows or hides the password, 1 registers, 2 signs in with
 * Google.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;
    public final int kind;

    public ButtonClickListener(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // A PasswordTransformationMethod means the text is masked now, so the switch unmasks
            // it, and the reverse.
            boolean hidden = fragment.password.getTransformationMethod() instanceof PasswordTransformationMethod;
            fragment.password.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Moves the cursor to the end of the text after the switch.
            fragment.password.setSelection(fragment.password.getText().length());
        } else if (kind == 1) {
            // The phone is the dial code joined to the trimmed number, e.g. "+1" and " 5550100 "
            // give "+15550100". The password is not trimmed, so its spaces count.
            fragment.presenter.register(fragment.firstName.getText().toString().trim(),
                    fragment.dialCode + fragment.phoneNumber.getText().toString().trim(),
                    fragment.emailAddress.getText().toString().trim(), fragment.password.getText().toString());
        } else {
            ((AuthFragment) fragment.getParentFragment()).signInWithGoogle(fragment.presenter);
        }
    }
}
