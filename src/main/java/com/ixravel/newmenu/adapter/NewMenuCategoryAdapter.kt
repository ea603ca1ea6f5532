/*
 * Shows each category as a single TextView row named in the current language. Categories is a
 * plain var, so a RecyclerView only redraws after a separate notify call.
 */
package com.ixravel.newmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.lorenzo.android.R
import settings.LocaleManager

/** The home page's category strip; its listener (the home page) opens a tapped category (ItemClickListener 5). */
class NewMenuCategoryAdapter(@JvmField val listener: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var categories: List<MenuCategory> = emptyList()

    /**
     * The layout's root must be a TextView, since binding casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false)) {}

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        (holder.itemView as TextView).text = category.getName(LocaleManager.getInstance().language)
        // A new listener is set on each bind so a recycled row reports its current category and
        // position.
        holder.itemView.setOnClickListener(ItemClickListener(this, category, position, 5))
    }
}
