package com.ixravel.solosdk.api.models.requestbodies;

/** Request body updating a customer's address. */
public class UpdateCustomerAddressBody {
}
