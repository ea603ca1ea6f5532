/*
 * Drives the edit-profile screen's two actions, picked by kind. Kind 0 reads the form, validates
 * the names, the phone and, under one app key, the email, then converts the date of birth. It then
 * sends either a profile update or a profile-with-password update through the AccountState
 * presenter. Any other kind opens a ConfirmDialogFragment whose handler keeps this listener, which
 * is how PasswordClickListener later reaches the activity to delete the account.
 */
package com.ixravel.account.views;

import android.view.View;

import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;

import app.dispatch.ApiEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ApiClient;

import formatting.PriceFormatter;

import app.account.callbacks.AccountCallback;
import app.account.callbacks.AccountResponseCallback;
import app.account.callbacks.AccountView;

import app.api2.CustomerApi;

import mg.ConfirmClickHandler;
import mg.ConfirmDialogFragment;

import preferences.AppPreferences;
import storage.CustomerSession;

public final class SaveProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final EditProfileActivity activity;

    public SaveProfileClickListener(EditProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.showLoadingDialog();

                AccountCallback presenter = activity.presenter;

                // Names are trimmed before validation and sent trimmed, while the date text is
                // used exactly as shown.
                String firstName = activity.firstName.getText().toString().trim();
                String lastName = activity.lastName.getText().toString().trim();
                String dateOfBirth = activity.dateOfBirth.getText().toString();
                // getSelectedItem is cast to String, so the spinner's items must be Strings.
                String gender = (String) activity.genderSpinner.getSelectedItem();
                // The phone text is trimmed and stripped of every plus sign before normalizing, so
                // +1 555 0100 reaches normalizePhone as 1 555 0100.
                String phoneNumber = PriceFormatter.normalizePhone(activity.phoneNumber.getText().toString().trim().replace("+", ""));
                // The email comes from the session customer, not from the email field on screen.
                String email = CustomerSession.getInstance().getCustomer().getAttributes().getEmail();
                String newPassword = activity.newPassword.getText().toString().trim();

                AccountState state = (AccountState) presenter;
                AccountView accountView = state.view;

                // All checks run regardless of earlier failures, so each error line is set or
                // cleared on every save.
                boolean valid = true;

                if (firstName.isEmpty()) {
                    accountView.showFirstNameError(AppPreferences.getInstance().getTranslation("first_name_empty"));
                    valid = false;
                } else if (PriceFormatter.isValidName(firstName)) {
                    accountView.showFirstNameError("");
                } else {
                    accountView.showFirstNameError(AppPreferences.getInstance()
                            .getTranslation("name_validation", "Name fields should not accept numbers and special character."));
                    valid = false;
                }

                if (lastName.isEmpty()) {
                    accountView.showLastNameError(AppPreferences.getInstance().getTranslation("last_name_empty"));
                    valid = false;
                } else if (PriceFormatter.isValidName(lastName)) {
                    accountView.showLastNameError("");
                } else {
                    accountView.showLastNameError(AppPreferences.getInstance()
                            .getTranslation("name_validation", "Name fields should not accept numbers and special character."));
                    valid = false;
                }

                // converts the displayed MM/dd/yy date to yyyy-MM-dd
                String formattedDateOfBirth;
                if (!dateOfBirth.isEmpty()) {
                    try {
                        // With a two-digit yy year, the parsed century is the one that puts the
                        // year within 80 years before and 20 years after the parse, so 07/04/95
                        // becomes 1995-07-04 while that holds. A parse failure or null date leaves
                        // an empty string and does not mark the form invalid.
                        Date date = new SimpleDateFormat("MM/dd/yy", Locale.getDefault()).parse(dateOfBirth);
                        formattedDateOfBirth = date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date) : "";
                    } catch (ParseException e) {
                        e.printStackTrace();
                        formattedDateOfBirth = "";
                    }
                } else {
                    formattedDateOfBirth = "";
                }

                if (phoneNumber.isEmpty()) {
                    accountView.showPhoneNumberError(AppPreferences.getInstance().getTranslation("phone_number_required"));
                    valid = false;
                } else if (PriceFormatter.isValidPhoneNumber(phoneNumber)) {
                    accountView.showPhoneNumberError("");
                } else {
                    accountView.showPhoneNumberError(AppPreferences.getInstance().getTranslation("phone_number_invalid"));
                    valid = false;
                }

                // Email is validated only when the app key equals this fixed value, compared
                // ignoring case; for other keys an empty or malformed session email still passes.
                if (AppPreferences.getInstance().getKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                    if (email.isEmpty()) {
                        accountView.showEmailError(AppPreferences.getInstance().getTranslation("email_required"));
                        valid = false;
                    } else if (PriceFormatter.isValidEmail(email)) {
                        accountView.showEmailError("");
                    } else {
                        accountView.showEmailError(AppPreferences.getInstance().getTranslation("email_invalid"));
                        valid = false;
                    }
                }

                if (valid) {
                    Customer customer = CustomerSession.getInstance().getCustomer();
                    ApiClient client = ApiClient.createProductApi();
                    String id = customer.getId();

                    // An empty new password picks the plain update, which carries date of birth
                    // and gender (request code 4). Otherwise the password variant is sent with
                    // names, email, phone and password only, without date of birth or gender (code
                    // 5).
                    if (newPassword.isEmpty()) {
                        UpdateCustomerBody body = new UpdateCustomerBody(firstName, lastName, formattedDateOfBirth, gender, email, phoneNumber);
                        AccountResponseCallback callback = new AccountResponseCallback(state, 4);
                        client.handle(((CustomerApi) client.service).updateCustomer(ApiEnvironment.instance.getHeaders(), id, body), callback);
                    } else {
                        UpdateCustomerPasswordBody body = new UpdateCustomerPasswordBody(firstName, lastName, email, phoneNumber, newPassword);
                        AccountResponseCallback callback = new AccountResponseCallback(state, 5);
                        client.handle(((CustomerApi) client.service).changeCustomerPassword(ApiEnvironment.instance.getHeaders(), id, body), callback);
                    }
                }
                break;
            }
            default: {
                // The handler wraps this listener so the dialog's confirm action can get back to
                // activity.
                ConfirmClickHandler handler = new ConfirmClickHandler(this);

                ConfirmDialogFragment fragment = new ConfirmDialogFragment();
                fragment.handler = handler;
                fragment.setCancelable(true);
                // The tag is the class's toString, the word class followed by its full name.
                fragment.show(activity.getSupportFragmentManager(), ConfirmDialogFragment.class.toString());
                break;
            }
        }
    }
}
