package com.ixravel.solosdk.api.models.objects;

/** Order status sequence numbers that the screens compare an order's status against. */
public enum OrderStatusType {
    ARRIVED_AT_CUSTOMER(5),
    FINISHED(6),
    CANCELLED_BY_CUSTOMER(7);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
