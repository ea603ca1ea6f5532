/*
 * Holds an optional cvv string, null by default; neither Parcelable nor Serializable.
 */
package com.peldalio.shared.datasource.network.model.common

data class MethodMetaData(
    val cvv: String? = null
)
