/*
 * Carries a new address for Gson to write out; every field is final and is set once by the
 * constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/** Request body adding a delivery address to a customer. */
public class CreateCustomerAddressBody {
    private final String name;
    private final String label;
    private final String line2;
    private final String building;
    private final String floor;
    private final String apartment;
    private final String area;
    private final String line1;
    private final Double lat;
    private final Double lng;
    private final String telephone;
    private final String instructions;
    /**
     * Sent as "postal-code"; the other fields use their own names as keys.
     */
    @SerializedName("postal-code")
    private final String postalCode;

    /**
     * The parameters are positional, and line2 comes before line1 with area between them. Swapping
     * two strings still compiles, so match this order exactly. lat and lng are boxed and may be
     * null.
     */
    public CreateCustomerAddressBody(String name, String label, String line2, String building, String floor, String apartment, String area, String line1, Double lat, Double lng, String telephone, String instructions, String postalCode) {
        this.name = name;
        this.label = label;
        this.line2 = line2;
        this.building = building;
        this.floor = floor;
        this.apartment = apartment;
        this.area = area;
        this.line1 = line1;
        this.lat = lat;
        this.lng = lng;
        this.telephone = telephone;
        this.instructions = instructions;
        this.postalCode = postalCode;
    }
}
