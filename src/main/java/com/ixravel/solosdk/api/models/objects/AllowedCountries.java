package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A country customers may register from, as listed in the application's attributes. */
public class AllowedCountries {
    @SerializedName("dial-code")
    private String dialCode;

    public String getDialCode() {
        return dialCode;
    }
}
