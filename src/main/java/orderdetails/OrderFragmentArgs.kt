package orderdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The order screen's navigation arguments (Safe Args). */
data class OrderFragmentArgs(val orderId: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs = OrderFragmentArgs(bundle.getString("orderId") ?: "")
    }
}
