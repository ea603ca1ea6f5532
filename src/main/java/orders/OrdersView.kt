/*
 * The screen contract OrderTrackerPresenter drives for both the order list and one order; the
 * bodied members are no-op defaults, so a screen overrides only what it uses.
 */
package orders

import com.google.android.gms.maps.model.LatLng
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderItem
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.RatingItem
import com.ixravel.solosdk.api.models.objects.Store
import mvp.BaseView

/** A screen of the customer's orders: the history list, or one order (see OrderDetailsView). */
interface OrdersView : BaseView {
    fun getTranslation(key: String): String?
    fun setCartExpiry()
    /**
     * isNewestToOldest is the order the list was just sorted in.
     */
    fun showOrders(orders: ArrayList<OrderHistory>, isNewestToOldest: Boolean)
    fun showOrderStatus(orderDetails: OrderDetails, orderStatus: OrderStatus)
    /**
     * complete is true once the order's status sequence reaches the finished value.
     */
    fun showOrderStatuses(orderStatuses: ArrayList<OrderStatus>, complete: Boolean)
    fun showRatings(orderStatus: OrderStatus, ratings: ArrayList<RatingItem>)
    fun showMessage(message: String)
    fun showError(error: String)
    fun cancel()
    override fun setPresenter(presenter: Any) {}
    fun onReorderClicked(orderDetails: OrderDetails?, store: Store?) {}
    fun showOrderDetails(order: OrderDetails, menuItems: ArrayList<OrderItem>) {}
    /**
     * Called when no customer is signed in or the orders request fails for a reason other than
     * cancellation.
     */
    fun onOrdersFailed() {}
    fun onOrdersCleared() {}
    fun onOrderClicked(order: OrderHistory) {}
    fun logAddToCartEvent() {}
    fun showCallDialog(storeLocation: LatLng?, mobileNumber: String) {}
    fun showMapRoute(storeLocation: LatLng?, destination: LatLng?) {}
    fun showContactNumber(mobileNumber: String) {}
    fun showResultCode(resultCode: Int) {}
}
