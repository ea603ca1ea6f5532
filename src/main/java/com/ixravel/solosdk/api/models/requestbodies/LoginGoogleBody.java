package com.ixravel.solosdk.api.models.requestbodies;

/** Request body signing in with a Google token; the provider is 1. */
public class LoginGoogleBody {
    private final int provider;
    private final String token;

    public LoginGoogleBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
