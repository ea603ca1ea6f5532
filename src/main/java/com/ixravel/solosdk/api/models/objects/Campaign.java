package com.ixravel.solosdk.api.models.objects;

/** A digital-coupon campaign a customer can redeem for a coupon. */
public class Campaign {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        private String code;
        private double discount;

        public String getCode() {
            return code;
        }

        /** The discount the server worked out for the cart it validated the campaign against. */
        public double getDiscount() {
            return discount;
        }
    }
}
