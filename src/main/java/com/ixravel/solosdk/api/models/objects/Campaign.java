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
    }
}
