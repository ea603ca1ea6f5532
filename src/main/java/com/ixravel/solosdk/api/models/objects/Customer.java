/*
 * Maps a customer resource: id and type beside an Attributes object that Gson reads from
 * hyphenated JSON keys. attributes starts as an empty Attributes, so getAttributes is non-null
 * even when the key is absent, though every attribute field is then null. The date of birth and
 * gender are kept as the raw strings the server sends, with no parsing here.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A "customers" resource. */
public class Customer {
    private String id;
    private String type;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("first-name")
        private String firstName;
        @SerializedName("last-name")
        private String lastName;
        private String email;
        private String mobile;
        @SerializedName("account-type")
        private String accountType;
        /**
         * The token arrives inside the customer's attributes and is returned as given.
         */
        private String token;
        @SerializedName("date-of-birth")
        private String dateOfBirth;
        private String gender;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getToken() {
            return token;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getGender() {
            return gender;
        }
    }
}
