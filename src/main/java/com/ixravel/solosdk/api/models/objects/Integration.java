/*
 * Maps an integrations resource, of which only the payment gateway is read, through getAttributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The business's integrations resource, naming its payment gateway. */
public class Integration {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("payment-gateway")
        private String paymentGateway = "";

        public String getPaymentGateway() {
            return paymentGateway;
        }
    }
}
