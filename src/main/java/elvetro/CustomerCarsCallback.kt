/*
 * Handles the answer to a cars request. The response's "data" member is parsed with Gson into
 * cars: a list handed to the view's setCars for kind 0, or a single car handed to addCar
 * otherwise. On error it logs the response and shows a message.
 */
package elvetro

import api.ResponseCallback
import com.bumptech.glide.f_2
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import json.JsonMapper
import logging.Logger
import org.json.JSONObject
import preferences.AppPreferences

/** The customer's cars (kind 0: the list, shown on the view) or a car just added (kind 1). */
class CustomerCarsCallback(val presenter: ElvetroPresenter, val kind: Int) : ResponseCallback {
    override fun onSuccess(response: Any) {
        // get throws JSONException when "data" is absent. Its value is turned back into text so
        // Gson can parse it.
        val data = JSONObject(response.toString()).get("data").toString()
        if (kind == 0) {
            // The anonymous TypeToken keeps the element type List<CustomerCar>, which Gson needs
            // to build CustomerCar objects rather than maps.
            presenter.view.setCars(JsonMapper.getGson().fromJson<List<CustomerCar>>(data, object : TypeToken<List<CustomerCar>>() {}.type))
        } else {
            presenter.view.addCar(JsonMapper.getGson().fromJson(data, CustomerCar::class.java))
        }
    }

    override fun onError(response: Any?) {
        Logger.logError(response)
        presenter.view.showError(f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred"), response, null) ?: "")
    }
}
