/*
 * Holds a customer's POS reward points as Gson reads them, with the points nested under
 * attributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A customer's reward points from the POS loyalty programme. */
public class RevelReward {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("points-by-purchase")
        private Double pointsByPurchase;

        public Double getPointsByPurchase() {
            return pointsByPurchase;
        }
    }
}
