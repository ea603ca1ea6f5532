/*
 * Builds a store from one JSON:API "locations" element. Gson fills the fields and attributes, and
 * then parseStore reads the facility ids from the relationships. Facility objects are not parsed
 * here: the facilities list stays empty until setFacilities replaces it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A store: a "locations" resource, with the facility ids its relationships list and the facilities found for them. */
public class Store {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();
    @SerializedName("facilities-ids")
    private ArrayList<String> facilitiesIds = new ArrayList<>();
    private ArrayList<Facility> facilities = new ArrayList<>();

    /** Reads one element of a locations document's "data" array. */
    public static Store parseStore(JSONObject json) {
        // Gson ignores keys that have no matching field, so "relationships" is skipped here and
        // read by hand below.
        Store store = new Gson().fromJson(json.toString(), Store.class);
        JSONObject relationships = json.optJSONObject("relationships");
        // Any level may be missing; a null at any step leaves data null, and the store ends up
        // with no facility ids.
        JSONObject facilities = relationships != null ? relationships.optJSONObject("facilities") : null;
        JSONArray data = facilities != null ? facilities.optJSONArray("data") : null;
        // This replaces anything Gson read from a top-level "facilities-ids" key, so the ids come
        // only from the relationships. Example: data [{"id":"3"},{"id":"7"}] gives ["3","7"].
        store.facilitiesIds = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject ref = data.optJSONObject(i);
            // Null elements are skipped, but an element without "id" still adds the empty text
            // that optString returns.
            if (ref != null) store.facilitiesIds.add(ref.optString("id"));
        }
        return store;
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ArrayList<String> getFacilitiesIds() {
        return facilitiesIds;
    }

    public ArrayList<Facility> getFacilities() {
        return facilities;
    }

    /**
     * Stores the given list itself rather than copying into it, so later changes to the caller's
     * list show here.
     */
    public void setFacilities(ArrayList<Facility> facilities) {
        this.facilities = facilities;
    }

    public static class Attributes {
        private String name;
        private String image;
        @SerializedName("menu-id")
        private String menuId;
        /**
         * Starts non-null, so getTelephone isn't null when the key is missing; lat, lng and
         * distance are boxed and stay null in that case.
         */
        private String telephone = "";
        private Double lat;
        private Double lng;
        private Double distance;
        /**
         * These flags are read as ints and are 0 when missing, so callers compare a number, not a
         * boolean.
         */
        @SerializedName("elvetro-enabled")
        private int elvetroEnabled;
        @SerializedName("has-prompt-for-table-number")
        private int hasPromptForTableNumber;

        public String getName() {
            return name;
        }

        public String getMenuId() {
            return menuId;
        }

        public String getImage() {
            return image;
        }

        public String getTelephone() {
            return telephone;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public Double getDistance() {
            return distance;
        }

        /**
         * Overwrites any distance the server sent.
         */
        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public int getElvetroEnabled() {
            return elvetroEnabled;
        }

        public int getHasPromptForTableNumber() {
            return hasPromptForTableNumber;
        }
    }
}
