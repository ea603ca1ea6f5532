/*
 * Runs three click actions chosen by kind, each casting the payload to what that action needs.
 * Kind 0 confirms account deletion from a ConfirmDialogFragment, reaching the edit-profile
 * activity through the SaveProfileClickListener stored on the dialog's handler. Kind 1 only closes
 * that dialog. Any other kind validates the change-password form of a ChangePasswordActivity and,
 * when every check passes, sends the password update. Replies go to an AccountResponseCallback
 * bound to the AccountState presenter and tagged with a request code: 8 for deletion, 3 for the
 * password change.
 */
package com.ixravel.account.views;

import android.view.View;

import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

import app.dispatch.ApiEnvironment;

import app.api.ApiClient;

import app.account.callbacks.AccountCallback;
import app.account.callbacks.AccountResponseCallback;
import app.account.callbacks.AccountView;

import app.api2.CustomerApi;

import mg.ConfirmDialogFragment;

import preferences.AppPreferences;
import storage.CustomerSession;

public final class PasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public PasswordClickListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment) payload;

                fragment.dismiss();

                // The handler's listener is the one SaveProfileClickListener installs before
                // showing this dialog, so this path only works for dialogs opened that way.
                SaveProfileClickListener listener = fragment.handler.listener;
                listener.activity.showLoadingDialog();

                AccountState state = (AccountState) listener.activity.presenter;

                ApiClient client = ApiClient.createProductApi();
                AccountResponseCallback callback = new AccountResponseCallback(state, 8);
                // The delete request carries only the shared environment headers and no customer
                // id.
                client.handle(((CustomerApi) client.service).deleteCustomer(ApiEnvironment.instance.getHeaders()), callback);

                break;
            }
            case 1: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment) payload;

                fragment.dismiss();
                break;
            }
            default: {
                ChangePasswordActivity activity = (ChangePasswordActivity) payload;

                activity.showLoadingDialog();

                AccountCallback presenter = activity.presenter;

                // The three passwords are read untrimmed, so spaces count toward the length and
                // toward the match.
                String currentPassword = activity.currentPassword.getText().toString();
                String newPassword = activity.newPassword.getText().toString();
                String confirmNewPassword = activity.confirmNewPassword.getText().toString();

                AccountState state = (AccountState) presenter;
                AccountView accountView = state.view;

                // Every field is checked even after one fails, so each error line is either set or
                // cleared with an empty string on every click.
                boolean valid = true;

                if (currentPassword.isEmpty()) {
                    accountView.showCurrentPasswordError(AppPreferences.getInstance().getTranslation("password_required"));
                    valid = false;
                } else {
                    accountView.showCurrentPasswordError("");
                }

                if (newPassword.isEmpty()) {
                    accountView.showNewPasswordError(AppPreferences.getInstance().getTranslation("password_required"));
                    valid = false;
                } else if (newPassword.length() >= 8) {
                    accountView.showNewPasswordError("");
                } else {
                    accountView.showNewPasswordError(AppPreferences.getInstance().getTranslation("password_minimum"));
                    valid = false;
                }

                if (confirmNewPassword.isEmpty()) {
                    accountView.showConfirmPasswordError(AppPreferences.getInstance().getTranslation("password_required"));
                    valid = false;
                } else if (confirmNewPassword.equals(newPassword)) {
                    accountView.showConfirmPasswordError("");
                } else {
                    accountView.showConfirmPasswordError(AppPreferences.getInstance().getTranslation("passwords_do_not_match"));
                    valid = false;
                }

                if (valid) {
                    Customer customer = CustomerSession.getInstance().getCustomer();
                    // The constructor takes the new password first, then the current one.
                    UpdatePasswordCustomerBody body = new UpdatePasswordCustomerBody(newPassword, currentPassword);

                    ApiClient client = ApiClient.createProductApi();
                    String id = customer.getId();
                    AccountResponseCallback callback = new AccountResponseCallback(state, 3);
                    client.handle(((CustomerApi) client.service).updatePasswordForCustomer(ApiEnvironment.instance.getHeaders(), id, body), callback);
                }
                break;
            }
        }
    }
}
