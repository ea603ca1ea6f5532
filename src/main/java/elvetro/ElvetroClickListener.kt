/*
 * Handles the car screen's button clicks by kind. Kinds 0 and 1 open the pickers. Kind 2 sends the
 * form as a new car and shows a loading dialog, and the answer reaches CustomerCarsCallback as
 * kind 1, which adds the car to the view. Any other kind stores the car the adapter has selected
 * and closes the screen with a result.
 */
package elvetro

import android.view.View
import app.api.ApiClient
import app.api2.CustomerCarApi
import app.dispatch.ApiEnvironment
import com.google.gson.JsonObject
import com.ixravel.elvetro.ElvetroFragment
import preferences.AppPreferences
import storage.CustomerSession

/**
 * The car screen's buttons: kind 0 the colour picker, 1 the maker picker, 2 adds the car the form
 * describes, 3 confirms the picked car.
 */
class ElvetroClickListener(val fragment: ElvetroFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.showCarsDialog()
            1 -> fragment.showMakersDialog()
            2 -> {
                val body = JsonObject()
                body.addProperty("plate-number", fragment.binding.plateNumberText.text.toString())
                body.addProperty("color", fragment.selectedColor)
                body.addProperty("car-maker-id", fragment.selectedMaker)
                fragment.showLoadingDialog()
                // The service from this client is cast to CustomerCarApi, so the client must serve
                // that API.
                val client = ApiClient(5)
                client.handle(
                    (client.service as CustomerCarApi).addCustomerCar(ApiEnvironment.instance.headers, CustomerSession.getInstance().customerId, body),
                    CustomerCarsCallback(fragment.presenter as ElvetroPresenter, 1)
                )
            }
            else -> {
                // When no listed car has the adapter's selected ID, the click returns without
                // saving anything or closing the screen.
                val car = fragment.cars.firstOrNull { it.id == fragment.carsAdapter?.selectedCarId } ?: return
                AppPreferences.getInstance().setSelectedCar(car)
                ElvetroFragment.finishWithResult(fragment)
            }
        }
    }
}
