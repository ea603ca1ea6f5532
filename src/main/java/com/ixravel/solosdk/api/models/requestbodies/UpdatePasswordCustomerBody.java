/*
 * Gson body for a password change, sending the new password under "password" and the current one
 * under "current-password"; both are set once, in the constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body changing a customer's password. */
public class UpdatePasswordCustomerBody {
    private final String password;
    @SerializedName("current-password")
    private final String currentPassword;

    public UpdatePasswordCustomerBody(String password, String currentPassword) {
        this.password = password;
        this.currentPassword = currentPassword;
    }
}
