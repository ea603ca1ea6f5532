package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** Whether amounts show the currency symbol or code, after or before the number. */
public enum CurrencyFormat {
    @SerializedName("symbol") SYMBOL,
    @SerializedName("symbol-before") SYMBOLBEFORE,
    @SerializedName("code") CODE,
    @SerializedName("code-before") CODEBEFORE
}
