/*
 * Carries an intent's amount, secret, expiration, live flag, id and status, decodable from JSON
 * and passable between Android components as a Parcelable.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable

import com.peldalio.shared.datasource.network.model.common.IntentStatus

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so JSON missing any key still decodes.
 */
@Parcelize
@Serializable
data class IntentData(
    val amount: AmountData? = null,
    val secret: String? = null,
    @SerialName("expiration_date")
    val expirationDate: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    val id: String? = null,
    val status: IntentStatus? = null
): Parcelable
