/*
 * Carries code, created, id, message and value as nullable strings defaulting to null, so any may
 * be missing; parcelable and serializable.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OperationStatus(
    val code: String? = null,
    val created: String? = null,
    val id: String? = null,
    val message: String? = null,
    val value: String? = null
) : Parcelable
