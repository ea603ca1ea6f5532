package com.ixravel.mukafaa_otp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

import json.JsonMapper;
import otp.InvalidOtpDialog;
import otp.OtpPresenter;
import otp.OtpView;

import translations.TextTranslations;

/**
 * Authorises paying with Al Rajhi Mokafa'a points: the customer enters the OTP the bank sent. The
 * intent's "data" extra is the payment's JSON, kept with the authorisation request.
 */
public class MukafaaOTPActivity extends BaseActivity implements OtpView {
    public OtpPresenter presenter;
    EditText otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukafaa_otp);
        otp = findViewById(R.id.otp);
        setupViews();
        setupTranslations();
    }

    @Override
    public void setupViews() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.confirm).setOnClickListener(v ->
                new OtpPresenter(this, otp.getText().toString().trim(), getIntent().getStringExtra("data")).authorizeProvider());
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        TextTranslations.setTranslation("enter_mukafaa_otp", "Enter the OTP sent by Al Rajhi Bank", (TextView) findViewById(R.id.title));
        TextTranslations.setTranslation("confirm_caps", "CONFIRM", (TextView) findViewById(R.id.confirm));
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    public void hideLoadingDialog() {
        dismissDialogs();
    }

    /** The bank authorised the redemption: it (its transaction id and amount) goes back to checkout. */
    public void onAuthorized() {
        com.google.gson.JsonObject data = JsonMapper.getGson().fromJson(getIntent().getStringExtra("data"), com.google.gson.JsonObject.class);
        setResult(RESULT_OK, new Intent().putExtra("transaction_id", data.get("transaction-id").getAsString())
                .putExtra("alrajhi_amount", data.get("amount").getAsString()));
        finish();
    }

    /** retry: the customer may enter the OTP again; otherwise closing the dialog leaves this screen. */
    public void showErrorDialog(String message, boolean retry) {
        InvalidOtpDialog dialog = new InvalidOtpDialog();
        dialog.description = message;
        dialog.listener = () -> {
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
            if (retry) {
                otp.setText("");
            } else {
                finish();
            }
        };
        dialog.show(getSupportFragmentManager(), "InvalidOtpDialog");
    }
}
