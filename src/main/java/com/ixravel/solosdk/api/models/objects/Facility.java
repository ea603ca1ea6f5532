package com.ixravel.solosdk.api.models.objects;

/** A "facilities" resource (parking, wifi, ...) that stores list in their relationships. */
public class Facility {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public static class Attributes {
        private String name;
    }

    public String getName() {
        return attributes.name;
    }

    public String getId() {
        return id;
    }
}
