package com.ixravel.country;

import com.google.gson.annotations.SerializedName;

/** A country the concept sells in, with its Tap payments key. */
public class SupportedCountry {
    @SerializedName("code")
    public String code;
    @SerializedName("tap-live")
    public String tapLive;
}
