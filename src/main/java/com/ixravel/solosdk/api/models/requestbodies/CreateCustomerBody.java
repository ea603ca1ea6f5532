/*
 * Carries the sign-up details for Gson to write; each field is final and is set once in the
 * constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body registering a customer. */
public class CreateCustomerBody {
    /**
     * The names go out under hyphenated keys, while mobile, email and password keep their field
     * names.
     */
    @SerializedName("first-name")
    private final String firstName;
    @SerializedName("last-name")
    private final String lastName;
    private final String mobile;
    private final String email;
    private final String password;

    public CreateCustomerBody(String firstName, String lastName, String mobile, String email, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
    }
}
