/*
 * Holds the attributes of a saved address as Gson reads them; label is the only field that can be
 * changed after reading.
 */
package com.ixravel.solosdk.api.models.objects;

/** The attributes of a customer's "addresses" resource. */
public class AddressAttributes {
    private String label;
    private String line1;
    /**
     * Starts as an empty string, so the getter gives "" rather than null when the JSON omits it.
     */
    private String instructions = "";
    private String telephone;
    /**
     * Boxed so that missing coordinates read as null instead of 0.0.
     */
    private Double lat;
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLine1() {
        return line1;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getTelephone() {
        return telephone;
    }
}
