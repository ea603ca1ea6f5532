package com.ixravel.newmenu.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.solosdk.api.models.objects.MenuItem
import menu.MenuPresenterImpl

/** A search result's row; a tap opens the item through the menu presenter. */
class SearchMenuViewHolder(view: View, val presenter: MenuPresenterImpl) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic
        fun onItemClicked(holder: SearchMenuViewHolder, item: MenuItem) = holder.presenter.showMenuItem(item.id)
    }
}
