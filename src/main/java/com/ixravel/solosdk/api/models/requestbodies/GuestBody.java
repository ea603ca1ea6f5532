/*
 * Carries a guest's first name and mobile number for registration.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body registering a guest customer. */
public class GuestBody {
    @SerializedName("first-name")
    private final String firstName;
    private final String mobile;
    /**
     * This is an instance field, not a static one, so Gson writes it into every body as "guest".
     */
    @SerializedName("account-type")
    private final String accountType = "guest";

    public GuestBody(String firstName, String mobile) {
        this.firstName = firstName;
        this.mobile = mobile;
    }
}
