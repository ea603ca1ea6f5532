/*
 * Sends the signed-in customer's requests and passes each reply's data object to the loyalty
 * screen. Both requests go through reply, which unwraps the data and shows errors, so a success
 * without a data object is dropped silently.
 */
package points

import api.ResponseCallback
import app.api.ApiClient
import app.api2.CustomerApi
import app.dispatch.ApiEnvironment
import com.bumptech.glide.f_2
import com.ixravel.loyalty.LoyaltyActivity
import com.ixravel.solosdk.api.models.objects.Loyalty
import com.ixravel.solosdk.api.models.requestbodies.PosPointsRedemptionBody
import json.JsonMapper
import org.json.JSONObject
import preferences.AppPreferences
import storage.CustomerSession

/** The loyalty screen's presenter: loads the customer's balance (kept in CustomerSession) and redeems points at the point of sale. */
class LoyaltyPresenterImpl(private val view: LoyaltyActivity) : LoyaltyPresenter {
    /**
     * The id is read on each use, so a customer change in CustomerSession applies to the next
     * call.
     */
    private val customerId get() = CustomerSession.getInstance().customer.id

    fun loadLoyalty() {
        ApiClient.createProductApi().fetchByKey(customerId, reply { data ->
            val loyalty = JsonMapper.getGson().fromJson(data.toString(), Loyalty::class.java)
            CustomerSession.getInstance().setLoyalty(loyalty)
            view.showLoyalty(loyalty)
        })
    }

    override fun redeemPoints(points: Int) {
        val client = ApiClient.createProductApi()
        client.handle((client.service as CustomerApi).redeemPosPoints(ApiEnvironment.instance.headers, customerId, PosPointsRedemptionBody(points)), reply { data ->
            view.dismissDialogs()
            // A missing attributes object or a missing code yields an empty string, never null.
            view.onPointsRedeemed(data.optJSONObject("attributes")?.optString("code") ?: "")
        })
    }

    /** Hands the reply's data to onData; a failure's message is shown. */
    private fun reply(onData: (JSONObject) -> Unit) = object : ResponseCallback {
        override fun onSuccess(response: Any?) {
            (response as JSONObject).optJSONObject("data")?.let(onData)
        }

        override fun onError(error: Any?) {
            view.showAlertDialog("", f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"), error, null))
        }
    }
}
