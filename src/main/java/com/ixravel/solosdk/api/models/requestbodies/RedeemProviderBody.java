package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body redeeming points with a loyalty provider: the provider sends its OTP to the mobile number. */
public class RedeemProviderBody {
    @SerializedName("loyalty-number")
    private final String loyaltyNumber;
    private final String mobile;
    private final double amount;

    public RedeemProviderBody(String loyaltyNumber, String mobile, double amount) {
        this.loyaltyNumber = loyaltyNumber;
        this.mobile = mobile;
        this.amount = amount;
    }
}
