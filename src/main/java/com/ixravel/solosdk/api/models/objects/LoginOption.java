package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** What customers sign in with. */
public enum LoginOption {
    @SerializedName("email") EMAIL,
    @SerializedName("mobile") MOBILE
}
