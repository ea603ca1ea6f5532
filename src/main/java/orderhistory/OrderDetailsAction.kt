package orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** From the order history to one order (Safe Args' directions). */
data class OrderDetailsAction(val orderId: String) : NavDirections {
    override val actionId: Int = R.id.action_orders_to_order
    override val arguments: Bundle
        get() = Bundle().apply { putString("orderId", orderId) }
}
