package com.ixravel.solosdk.api.models.objects;

/** A customer's saved payment card. */
public class CustomerCard {
    public String id;
}
