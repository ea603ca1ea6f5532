// Stand-in for the payment SDK (not served; its network layer is in the tree): an intent's amount.
package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AmountData(
    val value: Double? = null,
    val currency: String? = null,
) : Parcelable
