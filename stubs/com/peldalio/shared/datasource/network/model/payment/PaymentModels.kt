// Stand-in for the payment SDK (not served; its network layer is in the tree): a payment intent's replies and the requests that change it.
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.sdk.android.model.IntentData
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Status(
    val code: Int? = null,
    val message: String? = null,
    val errors: List<String>? = null,
) : Parcelable

@Parcelize
@Serializable
data class Transaction(
    val id: String? = null,
    val status: String? = null,
    val amount: Double? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    val created: String? = null,
) : Parcelable

@Parcelize
@Serializable
data class PaymentIntentData(
    val intent: IntentData? = null,
    val transaction: Transaction? = null,
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    @SerialName("intent_methods")
    val intentMethods: IntentMethods? = null,
    @SerialName("action_data")
    val actionData: PaymentActionData? = null,
) : Parcelable

@Parcelize
@Serializable
data class PaymentInformation(
    val data: PaymentIntentData? = null,
    val status: Status? = null,
) : Parcelable

@Serializable
data class UseSelfWalletRequest(val active: Boolean)

@Serializable
data class UpdateMethodRequest(
    @SerialName("method_name")
    val methodName: String? = null,
    @SerialName("destination_method_name")
    val destinationMethodName: String? = null,
    val reset: Boolean = false,
)

@Serializable
data class UseCardTokenRequest(
    @SerialName("card_token_id")
    val cardTokenId: String,
    val cvv: String? = null,
)

@Serializable
data class SubmitReceiptRequest(val receipt: String)
