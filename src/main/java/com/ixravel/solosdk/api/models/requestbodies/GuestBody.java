package com.ixravel.solosdk.api.models.requestbodies;

/** Request body registering a guest customer. */
public class GuestBody {
}
