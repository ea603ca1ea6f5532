package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A text in each app language, as the backend sends translated names: {"en-us": ..., "ar-sa": ..., "fr": ...}. */
public class Translated {
    @SerializedName("en-us")
    private String english;
    @SerializedName("ar-sa")
    private String arabic;
    @SerializedName("fr")
    private String french;

    public String getEnglish() {
        return english;
    }

    public String getArabic() {
        return arabic;
    }

    public String getFrench() {
        return french;
    }

    /** The text for a language code ("ar-sa", "fr", "en-us" or a locale like "ar"), English when that one is missing. */
    public String getValue(String language) {
        String lang = language == null ? "" : language.toLowerCase();
        String value = lang.startsWith("ar") ? arabic : lang.startsWith("fr") ? french : english;
        return value != null ? value : english;
    }
}
