// Stand-in for the payment SDK (not served; its network layer is in the tree): a payout intent as the server gives it.
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.sdk.android.model.IntentData
import com.peldalio.shared.datasource.network.model.payment.Transaction
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PayoutDetails(
    val intent: IntentData? = null,
    val transaction: Transaction? = null,
    @SerialName("selected_method")
    val selectedMethod: String? = null,
) : Parcelable
