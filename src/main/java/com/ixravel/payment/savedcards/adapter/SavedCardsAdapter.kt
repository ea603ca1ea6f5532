/*
 * Lists the customer's saved cards and marks the one whose id equals selectedCardId with a check
 * icon. Each row's tap goes to an ItemClickListener with this adapter, the card, its position and
 * kind 6.
 */
package com.ixravel.payment.savedcards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.lorenzo.android.R

/** The checkout's saved cards to pick from; the picked card's id is marked, the listener (the dialog) hears taps. */
class SavedCardsAdapter(@JvmField val listener: Any?, @JvmField val cards: List<CustomerCard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var selectedCardId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_saved_card, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        val number = holder.itemView.findViewById<TextView>(R.id.card_number)
        // The text is the brand, four dots and the card's last four digits.
        number.text = card.attributes.brand + " \u2022\u2022\u2022\u2022 " + card.attributes.lastFour
        // Only the selected card gets the end drawable; 0 clears it on recycled rows.
        number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (card.id == selectedCardId) R.drawable.ic_check else 0, 0)
        // The delete control is always hidden in this list.
        holder.itemView.findViewById<View>(R.id.delete_card).visibility = View.GONE
        holder.itemView.setOnClickListener(ItemClickListener(this, card, position, 6))
    }

    override fun getItemCount(): Int = cards.size
}
