package com.ixravel.solosdk.api.models.requestbodies;

/** Request body signing in with a login id (mobile number or e-mail) and a password or one-time code. */
public class LoginBody {
    private final String username;
    private final String password;

    public LoginBody(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
