/*
 * Holds a customer's car in public fields that Gson fills and callers may change directly;
 * attributes starts non-null.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.SerializedName;

/** A customer's car for curbside (Elvetro) pickup: a "cars" resource. */
public class CustomerCar {
    public String id;
    public String type;
    public Attributes attributes = new Attributes();

    public static class Attributes {
        @SerializedName("plate-number")
        public String plateNumber;
        public String color;
        @SerializedName("car-maker-id")
        public String carMakerId;
        /**
         * The maker's name and image come with the car as well as its id, so a car can be shown
         * without looking up a CarMaker.
         */
        @SerializedName("car-maker-name")
        public String carMakerName;
        @SerializedName("car-maker-image-uri")
        public String carMakerImageUri;
    }
}
