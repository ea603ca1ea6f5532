package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/** A customer's favourite item: a "favorites" resource naming the menu item. */
public class Favorite {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    /** Reads one element of a favourites document's "data" array. */
    public static Favorite parseFavorites(JSONObject json) {
        return new Gson().fromJson(json.toString(), Favorite.class);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("item-id")
        private String itemId;

        public String getItemId() {
            return itemId;
        }
    }
}
