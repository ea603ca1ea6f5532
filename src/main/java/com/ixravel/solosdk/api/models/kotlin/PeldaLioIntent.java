package com.ixravel.solosdk.api.models.kotlin;

/** A payment intent the backend opened with the PeldaLio payment service for an order. */
public class PeldaLioIntent {
    private String id;

    public String getId() {
        return id;
    }
}
