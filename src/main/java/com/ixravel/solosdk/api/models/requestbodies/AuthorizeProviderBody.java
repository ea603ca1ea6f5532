package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body authorising a loyalty provider for a customer with the provider's token. */
public class AuthorizeProviderBody {
    @SerializedName("customer-id")
    private final int customerId;
    @SerializedName("provider-token")
    private final String providerToken;

    public AuthorizeProviderBody(int customerId, String providerToken) {
        this.customerId = customerId;
        this.providerToken = providerToken;
    }
}
