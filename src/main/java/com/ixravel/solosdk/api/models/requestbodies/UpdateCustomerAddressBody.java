package com.ixravel.solosdk.api.models.requestbodies;

/** Request body updating a customer's address. */
public class UpdateCustomerAddressBody {
    private final String label;

    public UpdateCustomerAddressBody(String label) {
        this.label = label;
    }
}
