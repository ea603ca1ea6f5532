/*
 * Maps an ingredient resource; attributes starts as an empty object, so getAttributes is non-null,
 * and only selected can change after reading.
 */
package com.ixravel.solosdk.api.models.objects;

/** An "ingredients" resource of a menu item; deselected ingredients are sent with the order. */
public class Ingredient {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;
        private double price;
        private int quantity;
        /**
         * Defaults to true, so an ingredient stays included until setSelected(false) is called or
         * the JSON carries false.
         */
        private boolean selected = true;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
