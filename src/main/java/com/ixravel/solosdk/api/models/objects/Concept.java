/*
 * Holds a concept's attributes as Gson reads them; the id sits beside the attributes in the
 * resource, not inside them. Concept.Resource reads the whole resource and copies its id into the
 * Concept each time getAttributes is called, so a Concept taken from a Resource carries the
 * resource's id. Defaults keep currencyFormat at CODE and paymentGateway empty when the JSON omits
 * them, while numeric fields read as zero.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A concept (brand/franchise): the attributes object of a "concepts" resource, with its id set apart. */
public class Concept {
    /**
     * Filled through setId, which Resource.getAttributes calls.
     */
    private String id;
    private String key;
    private String label;
    private String logo;
    @SerializedName("vat-number")
    private String vatNumber;
    @SerializedName("vat-certificate-url")
    private String vatCertificateUrl;
    @SerializedName("vat-rate")
    private int vatRate;
    @SerializedName("currency-code")
    private String currencyCode;
    /**
     * CODE unless the JSON names another format.
     */
    @SerializedName("currency-format")
    private CurrencyFormat currencyFormat = CurrencyFormat.CODE;
    /**
     * Reads 0 when absent.
     */
    @SerializedName("decimal-places")
    private int decimalPlaces;
    @SerializedName("dialing-code")
    private String dialingCode;
    /**
     * The delivery charge, free-delivery threshold and special delivery price are doubles that
     * read 0.0 when absent.
     */
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    @SerializedName("minimum-order-amount-free-delivery")
    private double minimumOrderAmountFreeDelivery;
    @SerializedName("special-delivery-price")
    private double specialDeliveryPrice;
    /** The card gateway the concept's orders are paid through ("checkout", "moyasar", "tap", "money-hash"). */
    @SerializedName("payment-gateway")
    private String paymentGateway = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getVatCertificateUrl() {
        return vatCertificateUrl;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public CurrencyFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public int getVatRate() {
        return vatRate;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getMinimumOrderAmountFreeDelivery() {
        return minimumOrderAmountFreeDelivery;
    }

    public double getSpecialDeliveryPrice() {
        return specialDeliveryPrice;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    /** The concept as the resource the application's config includes (the app's brand): id and attributes. */
    public static class Resource {
        private String id;
        /**
         * The default keeps getAttributes from returning null when the resource has no attributes.
         */
        private Concept attributes = new Concept();

        public Concept getAttributes() {
            // Runs on every call and overwrites the attributes' id with the resource's; a resource
            // without an id leaves it null.
            attributes.setId(id);
            return attributes;
        }
    }
}
