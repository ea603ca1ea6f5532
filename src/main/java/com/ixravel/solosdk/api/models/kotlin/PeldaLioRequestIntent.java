package com.ixravel.solosdk.api.models.kotlin;

import com.google.gson.annotations.SerializedName;

/** Request body asking the backend to open a PeldaLio payment intent for an order. */
public class PeldaLioRequestIntent {
    private final double amount;
    @SerializedName("order-id")
    private final String orderId;

    public PeldaLioRequestIntent(double amount, String orderId) {
        this.amount = amount;
        this.orderId = orderId;
    }
}
