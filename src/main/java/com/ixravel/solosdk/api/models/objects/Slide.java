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

    /** Where a tap leads: "item:ID", "category:ID", a web address, or empty. */
    public String getLink() {
        return attributes.link;
    }

    public static class Attributes {
        @SerializedName("image-uri")
        private String imageUri;
        private String link;
    }
}
