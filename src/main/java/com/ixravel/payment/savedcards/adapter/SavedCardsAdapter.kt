package com.ixravel.payment.savedcards.adapter

import androidx.recyclerview.widget.RecyclerView

/** The checkout's saved cards to pick from; the picked card's id is marked, the listener (the dialog) hears taps. */
abstract class SavedCardsAdapter(@JvmField val listener: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var selectedCardId: String? = null
}
