package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.SerializedName;

/** A car maker the customer can pick for a curbside (Elvetro) car. */
public class CarMaker {
    public String id;
    public Attributes attributes = new Attributes();

    public static class Attributes {
        public String name;
        @SerializedName("image-uri")
        public String imageUri;
    }
}
