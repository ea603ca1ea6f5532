/*
 * Carries profile fields plus a new password; unlike UpdateCustomerBody it has no date of birth or
 * gender.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body updating a customer's profile together with a new password. */
public class UpdateCustomerPasswordBody {
    @SerializedName("first-name")
    private final String firstName;
    @SerializedName("last-name")
    private final String lastName;
    private final String email;
    private final String mobile;
    private final String password;

    /**
     * The arguments are positional strings, so keep the email, mobile, password order; a swap
     * still compiles.
     */
    public UpdateCustomerPasswordBody(String firstName, String lastName, String email, String mobile, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.password = password;
    }
}
