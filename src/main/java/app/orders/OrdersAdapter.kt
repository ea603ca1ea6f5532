package app.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.lorenzo.android.R
import formatting.PriceFormatter
import ordertype.OrderTypePresenter
import preferences.AppPreferences

/**
 * The order type screen's order lists (overdue when overdue is set, else recent): rows of item_order_history with
 * each order's number, total and status. flag and mode are kept as given. Nothing fills orders yet.
 */
class OrdersAdapter(val context: Context?, val presenter: OrderTypePresenter, val overdue: Boolean, val flag: Boolean, val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val orders = ArrayList<OrderHistory>()

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_order_history, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = orders[position]
        holder.itemView.findViewById<TextView>(R.id.order_number).text = order.displayId
        holder.itemView.findViewById<TextView>(R.id.order_total).text = PriceFormatter.format(order.total)
        holder.itemView.findViewById<TextView>(R.id.order_status).text = order.orderStatus?.let {
            AppPreferences.getInstance().getTranslation(it.code, it.name)
        }
    }
}
