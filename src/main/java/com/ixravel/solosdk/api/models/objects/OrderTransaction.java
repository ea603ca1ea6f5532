/*
 * Holds one transaction on an order; getType gives its kind, and Attributes holds its amount and
 * points.
 */
package com.ixravel.solosdk.api.models.objects;

/** A payment or loyalty transaction on an order ("mukafaa", "points-redemption"). */
public class OrderTransaction {
    private String type;
    private Attributes attributes = new Attributes();

    public String getType() {
        return type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        /**
         * Both read as 0 when missing, so a transaction that carries only one of them leaves the
         * other at 0.
         */
        private double amount;
        private int points;

        public double getAmount() {
            return amount;
        }

        public int getPoints() {
            return points;
        }
    }
}
