/*
 * Holds one "modifiers" resource. Besides the values from the server, its Attributes keep the
 * selection state and quantity, and the setters change these in place on the parsed object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A "modifiers" resource: one choice in a modifier group (a size, drink, side or extra). */
public class ModifierItem {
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
        /**
         * This is null when the key is missing; Translated.getValue handles each language and
         * falls back to English.
         */
        @SerializedName("translated-name")
        private Translated translatedName;
        private double price;
        private int quantity;
        private boolean selected;

        public Translated getTranslatedName() {
            return translatedName;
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

        /**
         * These setters change this instance, so every holder of the same ModifierItem sees the
         * new selection and quantity.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
