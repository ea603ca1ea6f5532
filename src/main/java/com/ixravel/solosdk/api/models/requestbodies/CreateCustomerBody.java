package com.ixravel.solosdk.api.models.requestbodies;

/** Request body registering a customer. */
public class CreateCustomerBody {
}
