package com.ixravel.solosdk.api.models.objects;

/** A rating topic offered for an order; rating is the customer's stars for it (0 until rated). */
public class RatingItem {
    private String id;
    private Attributes attributes = new Attributes();
    public transient int rating;

    public String getId() {
        return id;
    }

    public String getName() {
        return attributes.name;
    }

    public static class Attributes {
        private String name;
    }
}
