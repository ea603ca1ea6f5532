package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * Request body redeeming an amount of points with a loyalty provider, for the customer's mobile or loyalty
 * number there; the checkout's Mokafa'a payment data as it is.
 */
public class RedeemProviderBody {
    private double amount;
    private String mobile;
    @SerializedName("loyalty-number")
    private String loyaltyNumber;
}
