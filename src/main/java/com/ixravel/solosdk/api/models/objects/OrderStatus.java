package com.ixravel.solosdk.api.models.objects;

/** A status an order went through; the sequence orders the statuses (see OrderStatusType). */
public class OrderStatus {
    private String code;
    private int sequence;

    public String getCode() {
        return code;
    }

    public int getSequence() {
        return sequence;
    }
}
