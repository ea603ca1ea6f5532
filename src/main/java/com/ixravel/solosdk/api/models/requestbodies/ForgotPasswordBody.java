package com.ixravel.solosdk.api.models.requestbodies;

/** Request body asking for a password reset. */
public class ForgotPasswordBody {
}
