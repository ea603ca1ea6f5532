package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** How a modifier group first shows; "hidden" groups are left out of the price and the order. */
public class VisibilityConfig {
    @SerializedName("initial-value")
    private String initialValue;

    public String getInitialValue() {
        return initialValue;
    }
}
