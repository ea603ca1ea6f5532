/*
 * Lists the payment methods. Each one carries the same name for Gson and for getValue, so reading
 * JSON and building request values use one string.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** Payment methods; the value is the backend's payment method name. */
public enum PaymentType {
    NONE(""),
    @SerializedName("cash") CASH("cash"),
    @SerializedName("card") CARD("card"),
    @SerializedName("card-on-delivery") CARD_ON_DELIVERY("card-on-delivery"),
    @SerializedName("card-on-pickup") CARD_ON_PICKUP("card-on-pickup"),
    @SerializedName("apple-pay") APPLE_PAY("apple-pay"),
    @SerializedName("loyalty") LOYALTY("loyalty"),
    @SerializedName("alrajhi") ALRAJHI("alrajhi");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
