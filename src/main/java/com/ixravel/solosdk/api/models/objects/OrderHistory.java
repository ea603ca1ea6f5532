package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

/** An order in the customer's history, with the statuses it went through. */
public class OrderHistory {
    private String id;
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
}
