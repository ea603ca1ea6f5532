package com.ixravel.solosdk.api.models.objects;

/** A service charge or tax line of an order. */
public class ServiceCharge {
    private String name;
    private double amount;

    public String getName() {
        return name;
    }

    public Number getAmount() {
        return amount;
    }
}
