package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The ways an order is served; the JSON names are the backend's order types, the int value travels in intents. */
public enum OrderType {
    NONE(0),
    @SerializedName("deliver") DELIVERY(1),
    @SerializedName(value = "pickup", alternate = {"to-go"}) PICKUP(2),
    @SerializedName("eat-in") DINE_IN(3),
    @SerializedName("elvetro") ELVETRO(4);

    private final int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, NONE for an unknown one. */
    public static OrderType fromInt(int value) {
        for (OrderType type : values()) {
            if (type.value == value) return type;
        }
        return NONE;
    }
}
