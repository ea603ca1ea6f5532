/*
 * Maps a loyalty resource: current balance, its amount and the point conversion, all doubles that
 * read 0.0 when absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A customer's loyalty balance: a "loyalty" resource. */
public class Loyalty {
    private String id;
    private String type;
    /**
     * Unlike the other shown resource models, it has no default, so getAttributes returns null
     * when the JSON lacks "attributes".
     */
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("current-balance")
        private double currentBalance;
        @SerializedName("current-balance-amount")
        private double currentBalanceAmount;
        @SerializedName("point-conversion")
        private double pointConversion;

        public double getCurrentBalance() {
            return currentBalance;
        }

        public double getCurrentBalanceAmount() {
            return currentBalanceAmount;
        }

        public double getPointConversion() {
            return pointConversion;
        }
    }
}
