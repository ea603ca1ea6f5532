/*
 * ViewHolder for one suggested item, showing its image, localized name and order-type price, with
 * a check shown while its quantity is above zero. A tap goes to an ActionClickListener that
 * carries this holder and the item.
 */
package com.ixravel.upsell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.lorenzo.android.R
import formatting.PriceFormatter
import preferences.AppPreferences
import settings.LocaleManager
import text.StringUtils

/** One suggested item: image, name, price, and a check while it is chosen; a tap chooses or drops it. */
class UpsellViewHolder(view: View, val presenter: UpsellPresenter) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.item_image)
    private val name: TextView = view.findViewById(R.id.item_name)
    private val price: TextView = view.findViewById(R.id.item_price)
    private val check: ImageView = view.findViewById(R.id.item_check)

    fun bindItem(item: MenuItem) {
        name.text = item.getName(LocaleManager.getInstance().language)
        // The price is looked up for the current order type, the same price UpsellPresenter adds
        // into its total.
        price.text = PriceFormatter.formatPrice(item.attributes.getPrice(AppPreferences.getInstance().orderType))
        // INVISIBLE keeps the check's space, so rows do not shift when an item is chosen or
        // dropped.
        check.visibility = if (item.attributes.quantity > 0) View.VISIBLE else View.INVISIBLE
        item.image?.let { Glide.with(image).load(StringUtils.getImageUrl(it)).centerCrop().into(image) }
            ?: run { Glide.with(image).clear(image); image.setImageDrawable(null) }
        itemView.setOnClickListener(ActionClickListener(16, this, item))
    }
}
