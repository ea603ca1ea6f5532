package com.ixravel.solosdk.api.models.objects;

/** A "facilities" resource (parking, wifi, ...) that stores list in their relationships. */
public class Facility {
    private String id;
    private String type;

    public String getId() {
        return id;
    }
}
