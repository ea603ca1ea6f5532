package com.ixravel.solosdk.api.models.requestbodies;

/** Request body verifying a customer's mobile number with the code sent by SMS. */
public class CustomerSMSVerificationBody {
    private final String code;

    public CustomerSMSVerificationBody(String code) {
        this.code = code;
    }
}
