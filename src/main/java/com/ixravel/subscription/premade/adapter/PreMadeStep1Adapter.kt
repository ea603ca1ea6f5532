package com.ixravel.subscription.premade.adapter

import androidx.recyclerview.widget.RecyclerView

/** The first step of a pre-made subscription: options to pick one of; the listener is the step's screen. */
abstract class PreMadeStep1Adapter(@JvmField val listener: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var selectedPosition: Int = -1
}
