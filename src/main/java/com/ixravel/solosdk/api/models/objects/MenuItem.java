/*
 * Holds a menu item as Gson reads it, plus the parts assembled from its relationships and the
 * per-line cart state. Every collection and group field starts non-null and empty, so a missing
 * key leaves an empty list or an empty ModifierGroup rather than null. Prices resolve in two
 * layers: getPrice(locationId) prefers a store's own price over the base price, and
 * Attributes.getPrice(orderType) prefers the delivery price for deliveries. Names fall back from
 * the translated name to the plain name. Quantity, upsell quantity and notes have setters on
 * Attributes, so the same object can be changed in place for a cart line.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An "items" resource of a menu (id, type, attributes) with the parts the app assembles from its
 * relationships: modifier groups, loose modifiers, ingredients, sizes, drinks, fries and combos.
 * The attributes also carry what the cart keeps per line (quantity, notes).
 */
public class MenuItem {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();
    /**
     * The getters return these lists themselves, not copies, so callers that add to them change
     * the item.
     */
    @SerializedName("modifier-groups")
    private ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("modifier-items")
    private ArrayList<ModifierItem> modifierItems = new ArrayList<>();
    private ArrayList<Ingredient> ingredients = new ArrayList<>();
    /**
     * Sizes, drinks and fries are each one ModifierGroup, not a list, and start empty so callers
     * can read them without a null check.
     */
    private ModifierGroup sizes = new ModifierGroup();
    private ModifierGroup drinks = new ModifierGroup();
    private ModifierGroup fries = new ModifierGroup();
    /**
     * Public fields, read and written directly rather than through getters.
     */
    public ArrayList<Combo> combo = new ArrayList<>();
    @SerializedName("is-combo")
    public boolean isCombo;
    @SerializedName("is-sandwich-only")
    public boolean isSandwichOnly;
    @SerializedName("is-promo")
    private boolean promo;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ArrayList<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public ArrayList<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public ArrayList<Ingredient> getIngredients() {
        return ingredients;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public boolean isPromo() {
        return promo;
    }

    public String getImage() {
        return attributes.image;
    }

    /** The name in a language ("en-us", "ar-sa", "fr"); the plain name when no translation came. */
    public String getName(String language) {
        return attributes.translatedName != null ? attributes.translatedName.getValue(language) : attributes.name;
    }

    public int getSort() {
        return attributes.sort;
    }

    public double getListPrice() {
        return attributes.listPrice;
    }

    /**
     * Returns the raw int flag, which is 1 when the item's JSON has no "enabled" key.
     */
    public int getEnabled() {
        return attributes.enabled;
    }

    public ArrayList<String> getExcludedLocations() {
        return attributes.excludedLocations;
    }

    public ArrayList<String> getOutOfStockLocations() {
        return attributes.outOfStockLocations;
    }

    /**
     * Both disable flags are ints that read 0 when absent.
     */
    public int getDisableForDelivery() {
        return attributes.disableForDelivery;
    }

    public int getDisableForPickup() {
        return attributes.disableForPickup;
    }

    public boolean isMustBeCustomized() {
        return attributes.mustBeCustomized;
    }

    /** The price at a store: its own price there when it has one, else the item's price. A null store gives the item's price. */
    public double getPrice(String locationId) {
        // Example: location prices {"s1": 12.5} and price 10 give 12.5 for "s1", 10 for "s2" and
        // 10 for a null store.
        Double price = locationId == null || attributes.locationPrices == null ? null : attributes.locationPrices.get(locationId);
        return price != null ? price : attributes.price;
    }

    public static class Attributes {
        private String name;
        @SerializedName("translated-name")
        private Translated translatedName;
        private int sort;
        private String image;
        private double price;
        /**
         * Boxed, so an absent delivery price is null and can be told apart from a delivery price
         * of 0.
         */
        @SerializedName("delivery-price")
        private Double deliveryPrice;
        @SerializedName("list-price")
        private double listPrice;
        /**
         * Starts empty; getPrice still checks for null in case the map is set to null.
         */
        @SerializedName("location-prices")
        private HashMap<String, Double> locationPrices = new HashMap<>();
        @SerializedName("category-id")
        private String categoryId;
        /**
         * Defaults to 1 when the JSON omits it.
         */
        private int enabled = 1;
        @SerializedName("excluded-locations")
        private ArrayList<String> excludedLocations = new ArrayList<>();
        @SerializedName("out-of-stock-locations")
        private ArrayList<String> outOfStockLocations = new ArrayList<>();
        @SerializedName("disable-for-delivery")
        private int disableForDelivery;
        @SerializedName("disable-for-pickup")
        private int disableForPickup;
        @SerializedName("must-be-customized")
        private boolean mustBeCustomized;
        /**
         * Zero until setQuantity is called.
         */
        private int quantity;
        @SerializedName("upsell-quantity")
        private int upsellQuantity;
        /**
         * Starts as an empty string, so getNotes gives "" for a fresh item.
         */
        private String notes = "";
        @SerializedName("is-reorder")
        private boolean reorder;

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        /** The price for an order type: the delivery price for deliveries when the item has one. */
        public double getPrice(OrderType orderType) {
            // Example: price 10 with delivery price 11 gives 11 for DELIVERY and 10 for any other
            // type; without a delivery price every type gives 10.
            return orderType == OrderType.DELIVERY && deliveryPrice != null ? deliveryPrice : price;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setUpsellQuantity(int upsellQuantity) {
            this.upsellQuantity = upsellQuantity;
        }

        public String getNotes() {
            return notes;
        }

        public boolean isReorder() {
            return reorder;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * Null when the JSON has no description.
         */
        private String description;

        public String getDescription() {
            return description;
        }
    }

    /** One size's combo: the components offered with it. */
    public static class Combo {
        /**
         * Starts empty, so a combo without components reads as an empty list.
         */
        public ArrayList<MenuItemComponents> components = new ArrayList<>();
    }
}
