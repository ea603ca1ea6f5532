/*
 * One demo intent entry with an id and a name, both nullable.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentItem(
    val id: String? = null,
    val name: String? = null,
)
