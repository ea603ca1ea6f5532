/*
 * Compares icon strings for the list adapter, where both checks are plain string equality, so only
 * identical text counts as the same unchanged item.
 */
package com.peldalio.sdk.android.widgets.checkouticon

import androidx.recyclerview.widget.DiffUtil

class CheckoutIconsDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(
        oldItem: String,
        newItem: String,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: String,
        newItem: String,
    ): Boolean {
        return oldItem == newItem
    }
}
