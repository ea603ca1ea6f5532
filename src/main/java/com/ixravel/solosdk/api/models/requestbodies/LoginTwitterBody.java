package com.ixravel.solosdk.api.models.requestbodies;

/** Request body signing in with a Twitter token and secret; the provider is 2. */
public class LoginTwitterBody {
    private final int provider;
    private final String token;
    private final String secret;

    public LoginTwitterBody(int provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }
}
