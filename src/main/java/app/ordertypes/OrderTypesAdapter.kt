package app.ordertypes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.solosdk.api.models.objects.OrderType
import com.lorenzo.android.R
import ordertype.OrderTypePresenter
import preferences.AppPreferences

/**
 * A list of order types as item_order_type tabs, side by side when horizontal, else one a row, each labelled with
 * the type's translation. Nothing fills orderTypes yet (the order type screen builds its tabs itself).
 */
class OrderTypesAdapter(val presenter: OrderTypePresenter, val horizontal: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val orderTypes = ArrayList<OrderType>()

    override fun getItemCount(): Int = orderTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_type, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(
            if (horizontal) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = orderTypes[position]
        holder.itemView.findViewById<TextView>(R.id.label).text =
            AppPreferences.getInstance().getTranslation(type.name.lowercase(), type.name)
    }
}
