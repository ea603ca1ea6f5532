package newmenu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import preferences.AppPreferences

/** Asks for one of the application's order types and hands it to the callback. */
class OrderTypeDialog(private val onPicked: ((OrderType) -> Unit)?) : DialogFragment() {
    /**
     * The form the system recreates the shown dialog with (rotation, process restore). A Bundle cannot keep the
     * callback, and the host's screen shows a new dialog with its own when it comes back, so this one closes.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onPicked == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences = AppPreferences.getInstance()
        val types = preferences.config.attributes.orderTypes.filter { it != OrderType.NONE }
        val labels = types.map {
            when (it) {
                OrderType.DELIVERY -> preferences.getTranslation("delivery", "Delivery")
                OrderType.PICKUP -> preferences.getTranslation("pickup", "Pickup")
                OrderType.DINE_IN -> preferences.getTranslation("dine_in", "Dine-in")
                else -> preferences.getTranslation("elvetro", "Curbside")
            }
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(preferences.getTranslation("select_order_type", "SELECT ORDER TYPE"))
            .setItems(labels) { _, which -> onPicked?.invoke(types[which]) }
            .create()
    }
}
