/*
 * Holds a "modifier-groups" resource as Gson reads it: the group's rules sit in Attributes and its
 * choices in the modifier-items list. Both Attributes and the list start non-null, so a group that
 * lacks either key reads as empty rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A "modifier-groups" resource with its modifiers. */
public class ModifierGroup {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();
    @SerializedName("modifier-items")
    private ArrayList<ModifierItem> modifierItems = new ArrayList<>();

    public Attributes getAttributes() {
        return attributes;
    }

    public ArrayList<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public static class Attributes {
        private String name;
        /**
         * The bounds are primitives, so a missing minimum or maximum reads as 0.
         */
        private int minimum;
        private int maximum;
        @SerializedName("free-modifiers-count")
        private int freeModifiersCount;
        /**
         * This field has no default, so getVisibilityConfig returns null when the key is missing;
         * check for null before calling getInitialValue.
         */
        @SerializedName("visibility-config")
        private VisibilityConfig visibilityConfig;

        public String getName() {
            return name;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public int getFreeModifiersCount() {
            return freeModifiersCount;
        }

        public VisibilityConfig getVisibilityConfig() {
            return visibilityConfig;
        }
    }
}
