package app.payment

import api.ResponseCallback
import app.api.ApiClient
import app.api2.OrderApi
import app.dispatch.ApiEnvironment
import com.checkout.tokenization.model.TokenDetails
import com.google.gson.JsonObject
import com.ixravel.payment.views.PaymentActivity
import org.json.JSONObject
import java.util.function.Consumer

/**
 * The answer to "save this card?" for a new card's token: the order is paid with the token (a new
 * card asks for 3-D Secure). A 3-D Secure challenge in the reply goes to the card form; any other
 * reply is the payment's result.
 */
class TokenCallback(private val holder: CardPaymentFragment.Holder, private val tokenDetails: TokenDetails) :
    Consumer<Boolean>, ResponseCallback {
    override fun accept(saveCard: Boolean) {
        val payload = JsonObject()
        payload.addProperty("order", holder.c as String)
        payload.addProperty("token", tokenDetails.token)
        payload.addProperty("save-card", saveCard)
        payload.addProperty("three-ds", true)
        val api = ApiClient.createOrderApi()
        api.handle((api.service as OrderApi).authorizeCheckoutPayment(ApiEnvironment.instance.headers, payload), this)
    }

    override fun onSuccess(data: Any?) {
        val challengeUrl = (data as? JSONObject)?.optString("redirect-url").orEmpty()
        if (challengeUrl.isNotEmpty()) {
            holder.a.handleThreeDs(challengeUrl)
        } else {
            PaymentResultCallback(holder.d as PaymentActivity).onSuccess(data)
        }
    }

    override fun onError(error: Any?) {
        PaymentResultCallback(holder.d as PaymentActivity).onError(error)
    }
}
