/*
 * Holds payment country, merchant, currency and amount values, read from snake_case JSON keys.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing keys decode without error, and Parcelize allows passing it through
 * Android bundles.
 */
@Parcelize
@Serializable
data class NativePaymentData(
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("merchant_id")
    val merchantId: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val amount: Double? = null
) : Parcelable
