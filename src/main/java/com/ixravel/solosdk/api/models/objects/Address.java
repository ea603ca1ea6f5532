package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;

import org.json.JSONObject;

/** A customer's delivery address: an "addresses" resource. */
public class Address {
    private String id;
    private String type;
    private AddressAttributes attributes = new AddressAttributes();

    /** Reads one element of an addresses document's "data" array. */
    public static Address parseAddress(JSONObject json) {
        return new Gson().fromJson(json.toString(), Address.class);
    }

    public String getId() {
        return id;
    }

    public AddressAttributes getAttributes() {
        return attributes;
    }
}
