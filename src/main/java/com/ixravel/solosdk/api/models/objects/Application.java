/*
 * Maps the app's configuration resource, read by Gson into nested Attributes and Settings objects.
 * Fields with initializers keep their value when the JSON omits the key. Settings, order types,
 * payment sets, allowed countries and languages are therefore non-null by default, while login
 * option, social login option and secondary language are null. The top-level getters forward
 * straight into attributes. The payment getters turn the raw payment names into PaymentType
 * values.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** The app's configuration: the "applications" resource (id, type, attributes). */
public class Application {
    private String id;
    private String type;
    /**
     * The default object lets the forwarding getters below read fields without a null check when
     * "attributes" is absent.
     */
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Null when the JSON has no "login-option".
     */
    public LoginOption getLoginOption() {
        return attributes.loginOption;
    }

    public String getSocialLoginOption() {
        return attributes.socialLoginOption;
    }

    public String getSecondaryLanguage() {
        return attributes.secondaryLanguage;
    }

    public ArrayList<AllowedCountries> getAllowedCountries() {
        return attributes.allowedCountries;
    }

    public ArrayList<String> getLanguages() {
        return attributes.languages;
    }

    public static class Attributes {
        /**
         * An int flag that reads 0 when absent.
         */
        @SerializedName("force-location")
        private int forceLocation;
        @SerializedName("menu-only")
        private boolean menuOnly;
        @SerializedName("home-screen-design")
        private String homeScreenDesign;
        /**
         * Defaults to an empty Settings, so getSettings is non-null and its fields keep the
         * defaults declared in Settings.
         */
        private Settings settings = new Settings();
        @SerializedName("order-types")
        private ArrayList<OrderType> orderTypes = new ArrayList<>();
        /**
         * Both payment sets start empty, so a missing key yields an empty set of payment types
         * rather than null.
         */
        @SerializedName("allowed-payments-deliver")
        private Set<String> allowedPaymentsDeliver = new LinkedHashSet<>();
        @SerializedName("allowed-payments-pickup")
        private Set<String> allowedPaymentsPickup = new LinkedHashSet<>();
        @SerializedName("login-option")
        private LoginOption loginOption;
        @SerializedName("social-login-option")
        private String socialLoginOption;
        @SerializedName("secondary-language")
        private String secondaryLanguage;
        @SerializedName("allowed-countries")
        private ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
        private ArrayList<String> languages = new ArrayList<>();

        public int getForceLocation() {
            return forceLocation;
        }

        public boolean getMenuOnly() {
            return menuOnly;
        }

        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        public Settings getSettings() {
            return settings;
        }

        /** A copy: the order type screen takes curbside out of what it is given for its tabs, and still asks whether curbside is offered. */
        public ArrayList<OrderType> getOrderTypes() {
            return new ArrayList<>(orderTypes);
        }

        public Set<String> getAllowedPaymentsDeliver() {
            return allowedPaymentsDeliver;
        }

        public Set<String> getAllowedPaymentsPickup() {
            return allowedPaymentsPickup;
        }

        /** The delivery payment methods as types; names no type knows are left out. */
        public Set<PaymentType> getDeliverPaymentTypes() {
            return paymentTypes(allowedPaymentsDeliver);
        }

        public Set<PaymentType> getPickupPaymentTypes() {
            return paymentTypes(allowedPaymentsPickup);
        }

        /**
         * Returns a new set each call, so changes to it do not reach the stored names.
         */
        private static Set<PaymentType> paymentTypes(Set<String> names) {
            Set<PaymentType> types = new LinkedHashSet<>();
            // The order comes from PaymentType's declaration order, not from the server's list; a
            // name matching no type's value is skipped.
            for (PaymentType type : PaymentType.values()) {
                // NONE is never added, even if its value is listed, and a null names set gives an
                // empty result.
                if (type != PaymentType.NONE && names != null && names.contains(type.getValue())) types.add(type);
            }
            return types;
        }

        @SerializedName("secondary-color")
        private String secondaryColor;

        public String getSecondaryColor() {
            return secondaryColor;
        }
    }

    /** The "settings" object inside the application's attributes. */
    public static class Settings {
        /**
         * categoryDisplay and vatType start as empty strings, so their getters give "" rather than
         * null when the keys are absent.
         */
        @SerializedName("category-display")
        private String categoryDisplay = "";
        /**
         * Both cancellation settings are ints that read 0 when absent.
         */
        @SerializedName("order-cancellation-time")
        private int orderCancellationTime;
        @SerializedName("order-cancellation-max-status")
        private int orderCancellationMaxStatus;
        @SerializedName("vat-type")
        private String vatType = "";
        @SerializedName("cart-items-notes-enabled")
        private boolean cartItemsNotesEnabled;
        /**
         * Read as a long count of seconds; 0 when absent.
         */
        @SerializedName("prompt-rating-seconds")
        private long promptRatingSeconds;
        @SerializedName("feedback-redirect-url")
        private String feedbackRedirectUrl;

        public String getCategoryDisplay() {
            return categoryDisplay;
        }

        public int getOrderCancellationTime() {
            return orderCancellationTime;
        }

        public int getOrderCancellationMaxStatus() {
            return orderCancellationMaxStatus;
        }

        public String getVatType() {
            return vatType;
        }

        public boolean isCartItemsNotesEnabled() {
            return cartItemsNotesEnabled;
        }

        public long getPromptRatingSeconds() {
            return promptRatingSeconds;
        }

        public String getFeedbackRedirectUrl() {
            return feedbackRedirectUrl;
        }
    }
}
