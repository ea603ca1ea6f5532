/*
 * Lists the favourites presenter's shown items, each with name, price for the stored store id and
 * image. A row tap opens the item through the presenter. The side icon, set to a close icon once
 * per holder, selects the item and then asks the presenter's view to show the item's menu anchored
 * on that icon. That path casts the presenter to FavoritesPresenterImpl.
 */
package com.ixravel.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorenzo.android.R
import formatting.PriceFormatter
import preferences.AppPreferences
import presentation.FavoritesPresenter
import presentation.FavoritesPresenterImpl
import settings.LocaleManager
import text.StringUtils

/** Kind 0: the favourites list; a row opens its item, its side icon the item's menu (remove). */
class OrdersAdapter(private val presenter: FavoritesPresenter, private val kind: Int) : RecyclerView.Adapter<OrdersAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_image)
        val name: TextView = view.findViewById(R.id.item_name)
        val price: TextView = view.findViewById(R.id.item_price)
        val menu: ImageView = view.findViewById(R.id.item_add)
    }

    /**
     * getShownItems is called again on each bind, so the count and the rows reflect the
     * presenter's list at that moment.
     */
    override fun getItemCount(): Int = presenter.getShownItems().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_item, parent, false)).also {
            it.menu.setImageResource(R.drawable.ic_close)
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = presenter.getShownItems()[position]
        holder.name.text = item.getName(LocaleManager.getInstance().language)
        holder.price.text = PriceFormatter.formatPrice(item.getPrice(AppPreferences.getStoreId()))
        item.image?.let { Glide.with(holder.image).load(StringUtils.getImageUrl(it)).centerCrop().into(holder.image) }
            ?: Glide.with(holder.image).clear(holder.image)
        holder.itemView.setOnClickListener { presenter.openItem(item) }
        holder.menu.setOnClickListener {
            // selectItem runs first, so the presenter already holds this item when its menu is
            // shown.
            presenter.selectItem(item)
            (presenter as FavoritesPresenterImpl).view.showItemMenu(item, holder.menu)
        }
    }
}
