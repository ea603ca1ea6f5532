/*
 * Loads the signed-in customer's orders into a sortable list, and one order with its store, items
 * and status timeline. loadOrder's success chains loadStatuses, so the timeline follows the
 * details it belongs to. Single-order, cancel and arrival calls share orderClient, while each list
 * load makes its own client. OrderDetailsView calls happen only when the view implements it.
 */
package orders

import android.os.Bundle
import api.ResponseCallback
import app.api.ApiClient
import app.api2.CustomerApi
import app.api2.OrderApi
import app.dispatch.ApiEnvironment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderItem
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderTransaction
import com.ixravel.solosdk.api.models.objects.Store
import orderdetails.OrderDetailsView
import org.json.JSONObject
import preferences.AppPreferences
import session.SessionHolder
import storage.CustomerSession

/**
 * The order screens' presenter: the signed-in customer's orders (newest or oldest first), and one
 * order with its items and status timeline, cancelled, reordered or told of the customer's arrival.
 */
class OrderTrackerPresenter(val view: OrdersView) : OrdersPresenter {
    @JvmField val orders = ArrayList<OrderHistory>()
    /**
     * Set by each successful loadOrder and read by reorder and the transaction getters; null
     * before the first load.
     */
    @JvmField var order: OrderDetails? = null
    /** The statuses the timeline shows for the current order. */
    @JvmField val cancelledHistory = ArrayList<OrderStatus>()
    @JvmField val menuItems = ArrayList<OrderItem>()
    /**
     * true shows the list newest first; flipped by toggleSortOrder.
     */
    private var newestFirst = true
    private val orderClient = ApiClient(11)

    fun loadOrders() {
        // Without a signed-in customer the view hears of the failure and no request is made.
        val customer = CustomerSession.getInstance().getCustomer() ?: return view.onOrdersFailed()
        val client = ApiClient(4)
        client.handle((client.service as CustomerApi).getCustomerOrders(ApiEnvironment.instance.headers, customer.id, "desc", 100),
            callback({ json ->
                orders.clear()
                val data = json.getJSONArray("data")
                for (i in 0 until data.length()) orders.add(parse(data.getJSONObject(i), OrderHistory::class.java))
                sort()
            }, { error ->
                // The order screen's onDestroy cancels the shared client's calls after this list, shown again by
                // back, has asked for its orders: a cancelled list is asked for again.
                if (app.api.JsonResponseCallback.isCancelled(error)) loadOrders() else view.onOrdersFailed()
            }))
    }

    fun toggleSortOrder() {
        newestFirst = !newestFirst
        sort()
    }

    private fun sort() {
        // Ascending by createdAt, then reversed for newest first; toggling re-sorts the held list
        // without a request.
        orders.sortBy { it.createdAt }
        if (newestFirst) orders.reverse()
        view.showOrders(orders, newestFirst)
    }

    fun openOrder(position: Int) = view.onOrderClicked(orders[position])

    fun loadOrder(orderId: String, historyIndex: Int, refresh: Boolean, silent: Boolean) {
        orderClient.handle((orderClient.service as OrderApi).getOrder(ApiEnvironment.instance.headers, orderId, "location"), callback({ json ->
            val details = parse(json.getJSONObject("data"), OrderDetails::class.java)
            // The store comes whole from the first included resource, unflattened; no included
            // array leaves it null.
            val store = json.optJSONArray("included")?.optJSONObject(0)?.let { Gson().fromJson(it.toString(), Store::class.java) }
            order = details
            menuItems.clear()
            menuItems.addAll(details.items)
            (view as? OrderDetailsView)?.showOrder(details, store)
            (view as? OrderDetailsView)?.showMenuItems(details, menuItems)
            (view as? OrderDetailsView)?.showRoute(store?.attributes?.let { LatLng(it.lat.toDouble(), it.lng.toDouble()) }, null)
            // Chained here because the timeline needs this order's current status sequence.
            loadStatuses(details)
        }, ::fail))
    }

    private fun loadStatuses(details: OrderDetails) {
        orderClient.handle((orderClient.service as OrderApi).getOrderStatuses(ApiEnvironment.instance.headers, details.id, "1"), callback({ json ->
            val statuses = ArrayList<OrderStatus>()
            val data = json.getJSONArray("data")
            for (i in 0 until data.length()) statuses.add(parse(data.getJSONObject(i), OrderStatus::class.java))
            // A sequence at or past the customer-cancel value marks the order cancelled; its
            // timeline is cut there.
            val cancelled = details.orderStatus.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value
            cancelledHistory.clear()
            cancelledHistory.addAll(if (cancelled) buildCancelledHistory(statuses) else statuses)
            view.showOrderStatuses(cancelledHistory, details.orderStatus.sequence >= OrderStatusType.FINISHED.value)
        }, ::fail))
    }

    fun cancelOrder(orderId: String) {
        // Told first; the order reloads after success and after failure, so the screen shows the
        // server's state.
        view.cancel()
        orderClient.handle((orderClient.service as OrderApi).cancelOrder(ApiEnvironment.instance.headers, orderId), callback({
            loadOrder(orderId, -1, true, false)
        }, { error ->
            fail(error)
            loadOrder(orderId, -1, true, false)
        }))
    }

    fun notifyArrival(details: OrderDetails) {
        val body = JsonObject()
        // Moves the order to the customer-arrived status; success resets the view's arrived state.
        body.addProperty("order-status", "customer-arrived")
        orderClient.handle((orderClient.service as OrderApi).updateOrderStatus(ApiEnvironment.instance.headers, details.id, body),
            callback({ (view as? OrderDetailsView)?.resetArrivedState() }, ::fail))
    }

    fun reorder() {
        order?.let { reorder(it.id) }
    }

    /** Puts the shown order's items into the cart, one line each at the price paid. */
    fun reorder(orderId: String) {
        // Acts only on the order on screen; another id, or no loaded order, does nothing.
        val details = order?.takeIf { it.id == orderId } ?: return
        val cart = AppPreferences.getInstance().getCart()
        for (item in details.items) {
            // Each item is appended as a new cart line, not merged with matching lines already
            // there.
            cart.put(JSONObject().put("item-id", item.itemId).put("category-id", item.categoryId).put("name", item.name)
                .put("price", item.price).put("quantity", item.quantity))
            // Overwritten on each pass, so after the loop it holds the last item's details.
            SessionHolder.addToCartBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.name)
                putDouble("price", item.price)
            }
        }
        // Saved once after all items; an order with no items leaves the cart unchanged yet still
        // shows the message.
        AppPreferences.getInstance().saveCart(cart)
        (view as? OrderDetailsView)?.logAddToCart()
        view.logAddToCartEvent()
        view.showMessage(AppPreferences.getInstance().getTranslation("items_added_to_cart", "The items were added to your cart"))
    }

    fun getMukafaaTransaction(): OrderTransaction? = order?.transactions?.firstOrNull { it.type == "mukafaa" }

    /**
     * False with no order, no such transaction or no amount, each read as 0.0.
     */
    fun isMukafaaApplied(): Boolean = (getMukafaaTransaction()?.attributes?.amount ?: 0.0) > 0

    fun getRedeemedPointsTransaction(): OrderTransaction? = order?.transactions?.firstOrNull { it.type == "points-redemption" }

    private fun fail(error: Any?) {
        // The first errors entry's detail when the error is a JSON object carrying one, else the
        // translated generic text.
        val detail = (error as? JSONObject)?.optJSONArray("errors")?.optJSONObject(0)?.optString("detail")
        (view as? OrderDetailsView)?.hideLoader()
        view.showError(detail ?: AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"))
    }

    /**
     * Flattens a resource to its attributes plus id: {"id":"7","attributes":{"name":"A"}} becomes
     * {"name":"A","id":"7"}. Copying attributes first leaves the response unchanged; a missing key
     * throws JSONException.
     */
    private fun <T> parse(resource: JSONObject, type: Class<T>): T =
        Gson().fromJson(JSONObject(resource.getJSONObject("attributes").toString()).put("id", resource.getString("id")).toString(), type)

    /**
     * Adapts two lambdas to ResponseCallback; a success reply that is not a JSONObject throws
     * ClassCastException.
     */
    private fun callback(success: (JSONObject) -> Unit, error: (Any?) -> Unit) = object : ResponseCallback {
        override fun onSuccess(obj: Any?) = success(obj as JSONObject)
        override fun onError(obj: Any?) = error(obj)
    }

    companion object {
        /** A cancelled order's statuses: those up to its cancellation, ending with it. */
        @JvmStatic
        fun buildCancelledHistory(statuses: List<OrderStatus>): ArrayList<OrderStatus> {
            // Keeps statuses in order up to and including the first at or past the customer-cancel
            // value: a, b below it, c at it, d gives a, b, c; none reaching it keeps all.
            val history = ArrayList<OrderStatus>()
            for (status in statuses) {
                history.add(status)
                if (status.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value) break
            }
            return history
        }
    }
}
