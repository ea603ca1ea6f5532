/*
 * Lists a plan's option strings as single text rows and paints the row at selectedPosition in the
 * app's primary colour with white text. Each row's tap goes to an ItemClickListener that carries
 * the adapter, the option's text and its position.
 */
package com.ixravel.subscription.premade.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.lorenzo.android.R
import preferences.AppPreferences

/** The first step of a pre-made subscription: the plan's options to pick one of (ItemClickListener 7); the listener is the step's screen. */
class PreMadeStep1Adapter(@JvmField val listener: Any?, private val options: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no option is chosen; PreMadeStep1Activity's pick-branch button does nothing until
     * this is 0 or more.
     */
    @JvmField
    var selectedPosition: Int = -1

    /**
     * The inflated row must be a TextView itself, because onBindViewHolder casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premade_option, parent, false)) {}

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.text = options[position]
        val selected = position == selectedPosition
        // The primary colour is a colour string; Color.parseColor throws IllegalArgumentException
        // if it cannot be parsed.
        row.setBackgroundColor(if (selected) Color.parseColor(AppPreferences.getInstance().primaryColor) else Color.WHITE)
        row.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        row.setOnClickListener(ItemClickListener(this, options[position], position, 7))
    }
}
