package contract

import android.os.Bundle
import androidx.navigation.NavArgs

/** The upsell screen's arguments: the cart's total, and the item it was opened for, if any. */
data class UpsellArgs(
    val hasArgs: Boolean,
    val menuItemId: String?,
    val sourceName: String?,
    val totalPrice: Float,
    val isScheduled: Boolean,
    val goodSelectedDate: String?,
    val goodDaySelected: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpsellArgs = UpsellArgs(
            bundle.getBoolean("hasArgs"), bundle.getString("menuItemId"), bundle.getString("sourceName"),
            bundle.getFloat("totalPrice"), bundle.getBoolean("isScheduled"), bundle.getString("goodSelectedDate"),
            bundle.getString("goodDaySelected")
        )
    }
}
