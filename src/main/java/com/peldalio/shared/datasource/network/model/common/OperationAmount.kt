/*
 * Pairs an optional currency with an integer value; null defaults let payloads omit either field.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OperationAmount(
    val currency: String? = null,
    val value: Int? = null
) : Parcelable
