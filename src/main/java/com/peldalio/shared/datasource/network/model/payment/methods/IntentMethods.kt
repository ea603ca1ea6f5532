package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a collection of payment methods, payout methods, customer balances, express methods,
 * and saved cards in a single object for intent processing.
 *
 * @property customerBalances The list of customer balances associated with the user.
 * @property paymentMethods The list of available payment methods for the user.
 * @property expressMethods The list of express payment methods, if any.
 * @property savedCards The list of saved credit/debit cards for the user.
 * @property payoutMethods The list of available payout methods for the user, if any.
 */
@Parcelize
@Serializable
data class IntentMethods(
    @SerialName("customer_balances")
    val customerBalances: List<CustomerBalance>? = null,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethod>? = null,
    @SerialName("express_methods")
    val expressMethods: List<ExpressMethod>? = null,
    @SerialName("saved_cards")
    val savedCards: List<SavedCard>? = null,
    @SerialName("payout_methods")
    val payoutMethods: List<PayoutMethod>? = null
) : Parcelable
