/*
 * Groups demo intent items into payment, payout and card lists; absent lists stay null.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentData(
    val payment: List<DemoIntentItem>? = null,
    val payout: List<DemoIntentItem>? = null,
    val card: List<DemoIntentItem>? = null,
)
