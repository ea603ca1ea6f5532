/*
 * Carries the profile fields sent on an update; each is final and is set once by the constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body updating a customer's profile. */
public class UpdateCustomerBody {
    @SerializedName("first-name")
    private final String firstName;
    @SerializedName("last-name")
    private final String lastName;
    /**
     * Passed through as given. Nothing here formats the date, so the caller must supply it in the
     * form the backend expects.
     */
    @SerializedName("date-of-birth")
    private final String dateOfBirth;
    private final String gender;
    private final String email;
    private final String mobile;

    public UpdateCustomerBody(String firstName, String lastName, String dateOfBirth, String gender, String email, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.email = email;
        this.mobile = mobile;
    }
}
