package com.ixravel.solosdk.api.models.objects;

/** A promotion campaign or digital coupon. */
public class Campaign {
    private String id;
    private String type;

    public String getId() {
        return id;
    }
}
