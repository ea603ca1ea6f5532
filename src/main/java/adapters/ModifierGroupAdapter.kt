/*
 * Lists menu items in a RecyclerView with name, price and image, and sends a tapped item's id to
 * the presenter's showMenuItem. The items list is read on each bind and count, with no copy, so
 * changes to it need a matching notify call. The shared item layout's add control is hidden once
 * per created holder, so these rows only open items.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.lorenzo.android.R
import menu.MenuPresenter
import preferences.AppPreferences
import settings.LocaleManager
import text.StringUtils
import java.util.Locale

/** Kind 3: the menu search results; a tapped item opens through the presenter. */
class ModifierGroupAdapter(private val activity: Activity?, private val presenter: MenuPresenter, private val kind: Int) :
    RecyclerView.Adapter<ModifierGroupAdapter.Holder>() {
    var items: ArrayList<MenuItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name)
        val price: TextView = view.findViewById(R.id.item_price)
        val image: ImageView = view.findViewById(R.id.item_image)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_item, parent, false)).also {
            // Hidden at creation rather than at bind. Nothing on the bind path shows it again, so
            // recycled holders keep it hidden.
            it.itemView.findViewById<View>(R.id.item_add).visibility = View.GONE
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.getName(LocaleManager.getInstance().language)
        // Locale.US keeps a dot as the decimal separator on any device locale. A price of 12.5 in
        // the current store shows as "12.50".
        holder.price.text = String.format(Locale.US, "%.2f", item.getPrice(AppPreferences.getStoreId()))
        // With no image, the holder's pending Glide load is cleared and its drawable emptied, so a
        // recycled row does not keep the previous item's picture.
        item.image?.let { Glide.with(holder.image).load(StringUtils.getImageUrl(it)).centerCrop().into(holder.image) }
            ?: run { Glide.with(holder.image).clear(holder.image); holder.image.setImageDrawable(null) }
        holder.itemView.setOnClickListener { presenter.showMenuItem(item.id) }
    }
}
