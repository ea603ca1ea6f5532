package com.ixravel.solosdk.api.models.requestbodies;

/** Request body signing in with a Facebook token; the provider is 4. */
public class LoginFacebookBody {
    private final int provider;
    private final String token;

    public LoginFacebookBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
