package com.ixravel.solosdk.api.models.requestbodies;

/** Request body asking for a password reset. */
public class ForgotPasswordBody {
    private final String email;

    public ForgotPasswordBody(String email) {
        this.email = email;
    }
}
