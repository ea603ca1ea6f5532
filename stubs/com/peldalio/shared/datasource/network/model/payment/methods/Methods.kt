// Stand-in for the payment SDK (not served; its network layer is in the tree): the methods an intent offers.
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CustomerBalance(
    val id: String? = null,
    val balance: Double? = null,
    val icon: String? = null,
    val isSelected: Boolean? = null,
    val type: MethodType? = MethodType.CUSTOMER_BALANCE,
) : Parcelable

@Parcelize
@Serializable
data class PaymentMethod(
    val id: String? = null,
    val title: String? = null,
    val isSelected: Boolean? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    val icons: List<String>? = null,
    val type: MethodType? = MethodType.PAYMENT_METHOD,
) : Parcelable

@Parcelize
@Serializable
data class SavedCard(
    val id: String? = null,
    val brand: String? = null,
    val last4: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
    val logo: String? = null,
    @SerialName("cvv_config")
    val cvvConfig: CvvConfig? = null,
    val type: MethodType? = MethodType.SAVE_CARD,
) : Parcelable

@Parcelize
@Serializable
data class PayoutMethod(
    val id: String? = null,
    val title: String? = null,
    val isSelected: Boolean? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    val icons: List<String>? = null,
    val type: MethodType? = MethodType.PAYOUT_METHOD,
) : Parcelable
