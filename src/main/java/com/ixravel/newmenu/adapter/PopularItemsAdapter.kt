/*
 * Turns a nullable item list into full-width MenuPopularViewHolder cards. Each card gets its item,
 * the item's out-of-stock locations, its list price and its price for the saved store.
 */
package com.ixravel.newmenu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.lorenzo.android.R
import menu.MenuPresenterImpl
import preferences.AppPreferences

/** The popular-now grid: each item's card (MenuPopularViewHolder); a tap opens the item through the presenter's view. */
class PopularItemsAdapter(
    private val context: Context,
    private val menuItems: ArrayList<MenuItem>?,
    private val presenter: MenuPresenterImpl,
) : RecyclerView.Adapter<MenuPopularViewHolder>() {

    /**
     * A null list shows as an empty grid.
     */
    override fun getItemCount(): Int = menuItems?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuPopularViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_item_new_home, parent, false)
        // Overrides the inflated width so each card fills its grid cell.
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return MenuPopularViewHolder(context, view, presenter)
    }

    override fun onBindViewHolder(holder: MenuPopularViewHolder, position: Int) {
        // Only reached when the count is above zero, which means the list is not null.
        val item = menuItems!![position]
        holder.bind(item, item.outOfStockLocations, item.listPrice, item.getPrice(AppPreferences.getStoreId()))
    }
}
