/*
 * An action invoked with an activity ends the order-type address step in one of three ways, chosen
 * by type. Type 0 closes dialogs, logs an OrderTypeSelection event with the business location and
 * goes back. Type 1 closes the bookmark dialog and shows the location in an alert. Other values do
 * the same but add an OK button whose callback is OrderTypeAlertCallback(fragment, 1).
 */
package app.order

import preferences.AppPreferences
import com.ixravel.base.BaseActivity
import com.ixravel.order.views.OrderTypeFragment
import java.util.HashMap

class OrderTypeAddressLambda(val fragment: OrderTypeFragment, val businessLocation: String, val type: Int) : (Any?) -> Unit {

    /**
     * The two-argument form defaults to type 0, the log-and-go-back path.
     */
    constructor(fragment: OrderTypeFragment, businessLocation: String) : this(fragment, businessLocation, 0)

    override fun invoke(it: Any?) {
        // The argument must be a BaseActivity, or the cast throws.
        val activity = it as BaseActivity
        when (type) {
            0 -> {
                activity.dismissDialogs()
                val firebaseParamsMap: HashMap<String, String> = HashMap()
                var location = businessLocation
                // The logged value is cut to its first 100 characters, so a 130-character location
                // keeps only characters 0 to 99.
                if (location.length > 100)
                    location = location.substring(0, 100)
                firebaseParamsMap["Delivery"] = location
                fragment.logEvent("OrderTypeSelection", firebaseParamsMap, "", 0.0)
                activity.onBackPressed()
            }
            1 -> {
                // No dialog is shown on an activity that is finishing or already destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    fragment.bookmarkAddressDialog?.dismissAllowingStateLoss()
                    activity.showAlertDialog("", businessLocation)
                }
            }
            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    fragment.bookmarkAddressDialog?.dismissAllowingStateLoss()
                    activity.showAlertDialog("", businessLocation, AppPreferences.getInstance().getTranslation("ok", "OK"),
                            OrderTypeAlertCallback(fragment, 1))
                }
            }
        }

    }
}
