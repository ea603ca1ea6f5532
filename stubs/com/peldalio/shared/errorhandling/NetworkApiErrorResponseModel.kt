// Stand-in for the payment SDK's error body model (not in the tree, no registry serves the SDK).
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class NetworkApiErrorResponseModel(val error: NetworkApiError? = null)

@Serializable
data class NetworkApiError(val code: Int? = null, val message: String? = null, val errors: List<JsonElement>? = null)
