// Stand-in for the payment SDK (not served; its network layer is in the tree): the intent service that PaymentServiceImpl implements.
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails

interface PaymentService {
    suspend fun getPaymentInformation(paymentIntentId: String): PaymentIntentData

    suspend fun getCardInformation(cardIntentId: String): CardDetails

    suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails

    suspend fun useSelfWallet(paymentIntentId: String): PaymentIntentData

    suspend fun usePaymentMethod(intentId: String, methodName: String): PaymentIntentData

    suspend fun usePayoutMethod(intentId: String, methodName: String): PayoutDetails

    suspend fun useSavedCard(paymentIntentId: String, cardTokenId: String, cvv: String?): PaymentIntentData

    suspend fun deleteSavedCard(cardTokenId: String, secret: String): StatusResponse

    suspend fun resetPaymentSelectedMethod(paymentIntentId: String): PaymentIntentData

    suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails

    suspend fun submitReceipt(paymentIntentId: String, receipt: String): PaymentInformation
}
