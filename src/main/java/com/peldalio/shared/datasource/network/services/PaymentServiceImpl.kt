/*
 * Wraps the backend's HTTP endpoints for payment, card and payout intents behind the
 * PaymentService interface, using a shared Ktor HttpClient. Each method builds a URL from
 * environment.baseUrl, a Type suffix and an intent or token id. It then sends a GET, PUT or DELETE
 * and lets body() turn the response into the method's declared return type. Write calls send JSON
 * bodies built from the request models. The class keeps no state of its own, so calls need no
 * particular order.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.card.DeleteSavedCardRequest
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.SubmitReceiptRequest
import com.peldalio.shared.datasource.network.model.payment.UpdateMethodRequest
import com.peldalio.shared.datasource.network.model.payment.UseCardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.UseSelfWalletRequest
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import com.peldalio.shared.util.Type

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * URLs are joined by plain string concatenation with no separators added, so baseUrl and each
 * resultSuffix must supply the slashes the path needs. Ids are inserted as given, without URL
 * encoding.
 */
class PaymentServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient,
) : PaymentService {
    override suspend fun getPaymentInformation(paymentIntentId: String): PaymentIntentData {
        return httpClient.get {
            val baseUrl = environment.baseUrl + Type.PAYMENT.resultSuffix + paymentIntentId
            url(baseUrl)
        }.body()
    }

    override suspend fun getCardInformation(cardIntentId: String): CardDetails {
        return httpClient.get {
            val baseUrl = environment.baseUrl + Type.CARDS.resultSuffix + cardIntentId
            url(baseUrl)
        }.body()
    }

    override suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails {
        val baseUrl = environment.baseUrl + Type.PAYOUT.resultSuffix + payoutIntentId
        return httpClient.get {
            url(baseUrl)
        }.body()
    }

    override suspend fun useSelfWallet(paymentIntentId: String): PaymentIntentData {
        return httpClient.put {
            contentType(ContentType.Application.Json)
            // The body always has active = true, so this call can only switch the self-serve
            // wallet on, never off.
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$paymentIntentId/SELFSERVE_WALLET/")
            setBody(UseSelfWalletRequest(active = true))
        }.body()
    }

    override suspend fun usePaymentMethod(
        intentId: String,
        methodName: String,
    ): PaymentIntentData {
        return httpClient.put {
            contentType(ContentType.Application.Json)
            // Same endpoint as resetPaymentSelectedMethod; the body alone decides whether a method
            // is chosen or the selection is cleared. Only methodName is set here, so the other
            // fields keep their defaults.
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$intentId/update-method/")
            setBody(
                UpdateMethodRequest(
                    methodName = methodName,
                ),
            )
        }.body()
    }

    override suspend fun usePayoutMethod(
        intentId: String,
        methodName: String,
    ): PayoutDetails {
        return httpClient.put {
            contentType(ContentType.Application.Json)
            // Payout intents carry the chosen method in destinationMethodName rather than
            // methodName, through the same UpdateMethodRequest type.
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}$intentId/update-method/")
            setBody(
                UpdateMethodRequest(
                    destinationMethodName = methodName,
                ),
            )
        }.body()
    }

    override suspend fun useSavedCard(
        paymentIntentId: String,
        cardTokenId: String,
        cvv: String?,
    ): PaymentIntentData {
        // The CVV is nullable and passed through unchanged, so a saved card can be used with or
        // without one.
        val url = environment.baseUrl + Type.PAYMENT.resultSuffix +
            "$paymentIntentId/card_token/"
        return httpClient.put {
            contentType(ContentType.Application.Json)
            url(url)
            setBody(
                UseCardTokenRequest(
                    cardTokenId = cardTokenId,
                    cvv = cvv,
                ),
            )
        }.body()
    }

    override suspend fun deleteSavedCard(
        cardTokenId: String,
        secret: String,
    ): StatusResponse {
        // This DELETE carries a JSON body holding the secret. Its path puts a fixed
        // client/card_tokens/ segment straight after baseUrl, so baseUrl itself must end with a
        // slash.
        return httpClient.delete {
            contentType(ContentType.Application.Json)
            url("${environment.baseUrl}client/card_tokens/$cardTokenId/")
            setBody(
                DeleteSavedCardRequest(
                    secret,
                ),
            )
        }.body()
    }

    override suspend fun resetPaymentSelectedMethod(paymentIntentId: String): PaymentIntentData {
        return httpClient.put {
            contentType(ContentType.Application.Json)
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$paymentIntentId/update-method/")
            // Both names are sent as null with reset = true, asking the server to clear the
            // selection rather than choose a method.
            setBody(
                UpdateMethodRequest(
                    methodName = null,
                    destinationMethodName = null,
                    reset = true,
                ),
            )
        }.body()
    }

    override suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails {
        return httpClient.put {
            contentType(ContentType.Application.Json)
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}$payoutIntentId/update-method/")
            // Same reset body as the payment variant, sent to the payout path, so the response is
            // read as PayoutDetails.
            setBody(
                UpdateMethodRequest(
                    methodName = null,
                    destinationMethodName = null,
                    reset = true,
                ),
            )
        }.body()
    }

    override suspend fun submitReceipt(
        paymentIntentId: String,
        receipt: String,
    ): PaymentInformation {
        // Returns PaymentInformation rather than the PaymentIntentData the other payment calls
        // return. The receipt string goes into the body unchanged.
        return httpClient.put {
            contentType(ContentType.Application.Json)
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$paymentIntentId/receipt/")
            setBody(
                SubmitReceiptRequest(
                    receipt = receipt,
                ),
            )
        }.body()
    }
}
