/*
 * Lets the customer change the password through three input fields, each with its own error text.
 * onCreate binds the views and installs an AccountState presenter, and onResume starts it and
 * loads data. The confirm button is handled by PasswordClickListener; the presenter then reports
 * per-field errors through showInfo (current password), showLabel (new password) and showStatus
 * (confirmation), where an empty message hides that error. onProfileUpdated shows a toast and
 * leaves the screen.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.callbacks.AccountCallback;
import app.account.callbacks.ProfileView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m_2;
import com.lorenzo.android.R;
import com.ixravel.account.AccountState;
import com.ixravel.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import preferences.AppPreferences;

import translations.TextTranslations;

public class ChangePasswordActivity extends BaseActivity implements ProfileView {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.action)
    MaterialButton action;

    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.current_password_label)
    TextView currentPasswordLabel;

    @BindView(R.id.new_password_label)
    TextView newPasswordLabel;

    @BindView(R.id.confirm_new_password_label)
    TextView confirmNewPasswordLabel;

    @BindView(R.id.current_password)
    EditText currentPassword;

    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.confirm_new_password)
    EditText confirmNewPassword;

    @BindView(R.id.current_password_error)
    TextView currentPasswordError;

    @BindView(R.id.new_password_error)
    TextView newPasswordError;

    @BindView(R.id.confirm_new_password_error)
    TextView confirmNewPasswordError;

    @BindView(R.id.confirm)
    MaterialButton confirm;

    /**
     * onResume casts this to AccountState, so setPresenter must receive an AccountState.
     */
    public AccountCallback presenter;

    @Override
    public void showError(String message) {
        // Closes any open dialog first so the alert is not stacked behind it.
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void showInfo(String message) {
        try {
            // An empty message hides the error; a null message throws NullPointerException, which
            // is caught and printed, leaving the view unchanged.
            if(message.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            }else{
                dismissDialogs();
                currentPasswordError.setText(message);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showStatus(String message) {
        // Unlike showInfo and showLabel, dialogs are dismissed here even when the message is
        // empty.
        dismissDialogs();
        try {
            if(message.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            }else{
                dismissDialogs();
                confirmNewPasswordError.setText(message);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showPoints(Double points) {

    }

    @Override
    public void onCustomerLoaded() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding before the presenter is created.
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setPresenter(new AccountState(this));


    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // Unlike the account screen, the action button is hidden here.
        action.setVisibility(View.GONE);

        back.setOnClickListener(new m_2(this, 5));

        // Index 2 is passed to the listener, which handles the confirm tap.
        confirm.setOnClickListener(new PasswordClickListener(this, 2));

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (AccountCallback) presenter;
    }

    @Override
    public void setupTranslations() {
        TextTranslations.setTranslation("back", back);
        // No fallback text is given here, unlike the other labels; toUpperCase is applied to
        // whatever getTranslation returns.
        title.setText(AppPreferences.getInstance().getTranslation("change_password_caps").toUpperCase());
        confirm.setText(AppPreferences.getInstance().getTranslation("confirm_update_caps", "CONFIRM UPDATE").toUpperCase());
        confirmNewPasswordLabel.setText(AppPreferences.getInstance().getTranslation("confirm_new_password", "CONFIRM NEW PASSWORD").toUpperCase());
        newPasswordLabel.setText(AppPreferences.getInstance().getTranslation("new_password", "NEW PASSWORD").toUpperCase());
        currentPasswordLabel.setText(AppPreferences.getInstance().getTranslation("current_password", "CURRENT PASSWORD").toUpperCase());
    }

    @Override
    public void showLabel(String message) {
        try {
            if(message.isEmpty()) {
                // Same empty-hides, null-caught rule as showInfo, applied to the new-password
                // error.
                newPasswordError.setVisibility(View.GONE);
            }else{
                dismissDialogs();
                newPasswordError.setText(message);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showAddresses(ArrayList addresses) {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void showDate(String key, Date selectedDate) {

    }

    @Override
    public void fillProfile(String fullName, String emailAddress, String phoneNumber, String phoneVerifiedAt, String email) {

    }

    @Override
    public void setSaveEnabled(boolean enabled) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, Object> params, String step, double value) {
        // The value argument is logged as given.
        logEventAttributesMetric(eventName, params, step, value);
    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void onResume() {
        // No loading dialog is shown here; start runs before loadData, as on the account screen.
        super.onResume();
        ((AccountState) presenter).start();
        ((AccountState) presenter).loadData();
    }

    @Override
    public void onProfileUpdated() {
        // Closes any dialog, shows the translated toast, then leaves; a NullPointerException in
        // these steps is printed and skips the rest.
        dismissDialogs();
        try {
            Toast.makeText(this, AppPreferences.getInstance().getTranslation("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
