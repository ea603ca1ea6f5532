/*
 * Holds one optional payment Status, decodable via kotlinx.serialization and passable between
 * Android components through Parcelize.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StatusResponse(
    val status: Status? = null,
) : Parcelable
