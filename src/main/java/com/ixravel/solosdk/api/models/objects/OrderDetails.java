/*
 * Maps one placed order as Gson reads it, with @SerializedName matching the backend's hyphenated
 * keys. Lists, the order status and the payment state get non-null defaults, so a response without
 * them still reads. Other objects and strings stay null when absent, and numbers read as 0. The
 * getters return the stored fields themselves, so changing a returned list changes this order.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A placed order with its totals, status and payment. */
public class OrderDetails {
    private String id;
    @SerializedName("display-id")
    private String displayId;
    private String code;
    @SerializedName("table-label")
    private String tableLabel;
    @SerializedName("driver-mobile")
    private String driverMobile;
    @SerializedName("promised-time")
    private String promisedTime;
    @SerializedName("created-at")
    private String createdAt;
    @SerializedName("delivery-option")
    private String deliveryOption;
    /**
     * Initialised so that a response without "order-status" still gives a non-null status; an
     * explicit JSON null would still replace it.
     */
    @SerializedName("order-status")
    private OrderStatus orderStatus = new OrderStatus();
    /**
     * No default here: this is null when the order has no "elvetro-status", so callers must check
     * it before use.
     */
    @SerializedName("elvetro-status")
    private OrderStatus elvetroStatus;
    /**
     * Money amounts are doubles and read as 0 when missing, so a 0 here can't tell an absent value
     * from a real zero.
     */
    private double subtotal;
    @SerializedName("discount-display")
    private double discountDisplay;
    private double total;
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    /**
     * Earned points are read as an int, while redeemed points below are read as a double.
     */
    @SerializedName("loyalty-points-earned")
    private int loyaltyPointsEarned;
    @SerializedName("loyalty-points-redeemed")
    private double loyaltyPointsRedeemed;
    /**
     * Charges and taxes both use ServiceCharge, and both lists start empty, so a loop over them
     * needs no null check.
     */
    private ArrayList<ServiceCharge> charges = new ArrayList<>();
    private ArrayList<ServiceCharge> taxes = new ArrayList<>();
    @SerializedName("payment-method")
    private String paymentMethod;
    /**
     * Starts non-null, and its status description defaults to a non-null text, so
     * getPayments().getStatusDescription() works when the key is missing.
     */
    private Payments payments = new Payments();
    /**
     * Reads as false when absent, like every boolean here.
     */
    @SerializedName("can-cancel")
    private boolean canCancel;
    private boolean reorderable;

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getCode() {
        return code;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getPromisedTime() {
        return promisedTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public OrderStatus getElvetroStatus() {
        return elvetroStatus;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getTotal() {
        return total;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public int getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public double getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public ArrayList<ServiceCharge> getCharges() {
        return charges;
    }

    public ArrayList<ServiceCharge> getTaxes() {
        return taxes;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Payments getPayments() {
        return payments;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    /** The payment state of the order. */
    public static class Payments {
        @SerializedName("status-description")
        private String statusDescription = "";

        public String getStatusDescription() {
            return statusDescription;
        }
    }

    /**
     * Declared after the nested class but read the same way, from the "items" and "transactions"
     * keys; each defaults to an empty list.
     */
    private ArrayList<OrderItem> items = new ArrayList<>();

    public ArrayList<OrderItem> getItems() {
        return items;
    }
    private ArrayList<OrderTransaction> transactions = new ArrayList<>();

    public ArrayList<OrderTransaction> getTransactions() {
        return transactions;
    }
}
