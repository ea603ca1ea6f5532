// Stand-in for the payment SDK (not served; its network layer is in the tree): where a payment sends the customer next.
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Redirect(
    @SerialName("redirect_url")
    val redirectUrl: String? = null,
) : Parcelable
