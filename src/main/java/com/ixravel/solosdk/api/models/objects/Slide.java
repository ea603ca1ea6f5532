package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A "slides" resource of a CMS slider. */
public class Slide {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public String getImageUri() {
        return attributes.imageUri;
    }

    public static class Attributes {
        @SerializedName("image-uri")
        private String imageUri;
    }
}
