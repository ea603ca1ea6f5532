package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body asking for a new verification code by SMS. */
public class ResendSMSBody {
    private final String mobile;
    @SerializedName("otp-size")
    private final String otpSize;

    public ResendSMSBody(String mobile, String otpSize) {
        this.mobile = mobile;
        this.otpSize = otpSize;
    }
}
