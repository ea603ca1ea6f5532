package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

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

    private String name;
    @SerializedName("created-at")
    private String createdAt;

    public String getName() {
        return name;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
