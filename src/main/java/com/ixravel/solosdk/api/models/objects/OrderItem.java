/*
 * Holds one line of a placed order as Gson reads it, linked to the menu through its item and
 * category ids.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** An item line of a placed order. */
public class OrderItem {
    @SerializedName("item-id")
    private String itemId;
    @SerializedName("category-id")
    private String categoryId;
    private String name;
    /**
     * Price and quantity read as 0 when missing, and this class doesn't multiply them.
     */
    private double price;
    private int quantity;

    public String getItemId() {
        return itemId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
