// Stand-in for Checkout.com Frames' API service (not served). The 3-D Secure challenge is the bank's page,
// which a person would answer in a web view; here the challenge URL (which the payment server gave) is
// fetched and its answer read: "paid" is a passed challenge, any other status a failed one.
package com.checkout.api

import android.os.Handler
import android.os.Looper
import com.checkout.threedsecure.model.ThreeDSRequest
import com.checkout.threedsecure.model.ThreeDSResult
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class CheckoutApiService {
    fun handleThreeDS(request: ThreeDSRequest) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val connection = URL(request.challengeUrl).openConnection() as HttpURLConnection
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val answer = JSONObject(body)
                if (answer.optString("status") == "paid") {
                    ThreeDSResult.Success(answer.optString("session"))
                } else {
                    ThreeDSResult.Failure
                }
            } catch (e: Exception) {
                ThreeDSResult.Error(e)
            }
            main.post { request.result(result) }
        }.start()
    }
}
