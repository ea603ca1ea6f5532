// Stand-in for the payment SDK (not served; its network layer is in the tree): a card intent's card and the request that deletes a saved card.
package com.peldalio.shared.datasource.network.model.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CardDetails(
    val id: String? = null,
    val brand: String? = null,
    val last4: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
    @SerialName("card_holder_name")
    val cardHolderName: String? = null,
) : Parcelable

@Serializable
data class DeleteSavedCardRequest(val secret: String)
