/*
 * Holds one entry of the customer's order history: its ids, its total, its current status and the
 * list of statuses it went through. getStatuses returns the stored list typed as List, so changes
 * to it show here.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** An order in the customer's history, with the statuses it went through. */
public class OrderHistory {
    private String id;
    /**
     * A boxed Integer, so it is null when absent; OrderStatus's int sequence reads as 0 instead.
     */
    private Integer sequence;
    private ArrayList<OrderStatus> statuses = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Integer getSequence() {
        return sequence;
    }

    public List<OrderStatus> getStatuses() {
        return statuses;
    }

    @SerializedName("display-id")
    private String displayId;
    @SerializedName("created-at")
    private String createdAt;
    private double total;
    /**
     * Unlike in OrderDetails there is no default, so this is null when the entry has no
     * "order-status".
     */
    @SerializedName("order-status")
    private OrderStatus orderStatus;

    public String getDisplayId() {
        return displayId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getTotal() {
        return total;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }
}
