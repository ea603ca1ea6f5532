package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A "categories" resource of a menu, with the items the app has loaded into it. */
public class MenuCategory {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();
    @SerializedName("menu-items")
    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getImage() {
        return attributes.image;
    }

    /** The name in a language ("en-us", "ar-sa", "fr"); the plain name when no translation came. */
    public String getName(String language) {
        return attributes.translatedName != null ? attributes.translatedName.getValue(language) : attributes.name;
    }

    public ArrayList<MenuItem> getMenuItems() {
        return menuItems;
    }

    public ArrayList<String> getExcludedLocations() {
        return attributes.excludedLocations;
    }

    public static class Attributes {
        private String name;
        @SerializedName("translated-name")
        private Translated translatedName;
        private String image;
        @SerializedName("excluded-locations")
        private ArrayList<String> excludedLocations = new ArrayList<>();
    }
}
