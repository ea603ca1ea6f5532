/*
 * One adapter serves two lists, chosen by mode and read from the same presenter, cast to
 * OrderTrackerPresenter. Rows are plain ViewHolders whose views are found at bind time. In the
 * orders list a tap hands the row's current position back to the presenter.
 */
package com.ixravel.history.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorenzo.android.R
import formatting.PriceFormatter
import orders.OrderTrackerPresenter
import orders.OrdersPresenter
import preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Rows of the order screens: with mode 1 the customer's orders (a tap opens one), with mode 0 the shown order's items. */
class OrderItemAdapter(val context: Context?, val presenter: OrdersPresenter, val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast runs on each access, and a presenter of another type throws ClassCastException on
     * first use.
     */
    private val tracker get() = presenter as OrderTrackerPresenter

    /**
     * Only mode 1 selects orders, and any other value counts menu items.
     */
    override fun getItemCount(): Int = if (mode == 1) tracker.orders.size else tracker.menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(if (mode == 1) R.layout.item_order_history else R.layout.item_order_menu_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (mode == 1) {
            val order = tracker.orders[position]
            view.findViewById<TextView>(R.id.order_number).text = order.displayId
            view.findViewById<TextView>(R.id.order_total).text = PriceFormatter.format(order.total)
            // An order without a status leaves the text empty, and the status code is the
            // translation key, with its name passed alongside.
            view.findViewById<TextView>(R.id.order_status).text = order.orderStatus?.let {
                AppPreferences.getInstance().getTranslation(it.code, it.name)
            }
            // createdAt is read as UTC without a zone, then shown in the device's zone and locale,
            // so "…T13:05:00" becomes "… 01:05 PM" on a device set to UTC.
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
            view.findViewById<TextView>(R.id.order_date).text = order.createdAt?.let {
                // Text that does not match the pattern throws here.
                SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault()).format(utc.parse(it)!!)
            }
            // The position is read at click time, so moved rows stay correct, and it is -1 once
            // the row is gone.
            view.setOnClickListener { tracker.openOrder(holder.bindingAdapterPosition) }
        } else {
            val item = tracker.menuItems[position]
            // A quantity of 2 shows as "2 x".
            view.findViewById<TextView>(R.id.item_quantity).text = PriceFormatter.formatNumber("${item.quantity}") + " x"
            view.findViewById<TextView>(R.id.item_name).text = item.name
            // The line total, for example a price of 3.5 with quantity 2 shows 7.0 formatted.
            view.findViewById<TextView>(R.id.item_price).text = PriceFormatter.format(item.price * item.quantity)
        }
    }
}
