/*
 * One order's screen callbacks, which OrderTrackerPresenter reaches only by casting its OrdersView
 * with as?, so a view lacking this interface skips them.
 */
package orderdetails

import com.google.android.gms.maps.model.LatLng
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.Store
import orders.OrdersPresenter

/** The screen of one order: its details, items and the actions on it. */
interface OrderDetailsView {
    fun setPresenter(presenter: OrdersPresenter)
    fun showOrder(orderDetails: OrderDetails?, business: Store?)
    fun showMenuItems(order: OrderDetails, menuItems: ArrayList<*>)
    fun logAddToCart()
    fun onStatusSelected(position: Int)
    fun resetArrivedState()
    fun hideLoader()
    /**
     * The presenter passes the store's coordinates, if the response included a store, and a null
     * user location.
     */
    fun showRoute(storeLocation: LatLng?, userLocation: LatLng?)
    fun contactDriver(latLng: LatLng?, mobileNumber: String)
    fun showOrderHistory(order: OrderHistory)
    fun callDriver(mobileNumber: String)
}
