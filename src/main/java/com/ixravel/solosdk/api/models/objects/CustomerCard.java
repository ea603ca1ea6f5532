/*
 * Holds a saved card read by Gson through public fields; attributes starts empty, so brand and
 * last four digits may be null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A customer's saved payment card. */
public class CustomerCard {
    public String id;
    public Attributes attributes = new Attributes();

    public static class Attributes {
        public String brand;
        @SerializedName("last-four")
        public String lastFour;
    }
}
