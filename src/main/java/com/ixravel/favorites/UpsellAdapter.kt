/*
 * Shows the upsell presenter's currentUpsells, one UpsellViewHolder per item, and hands each
 * holder the presenter too. The presenter is typed as the contract but cast to UpsellPresenter for
 * the count, each holder and each bind, so any other implementation throws ClassCastException.
 */
package com.ixravel.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.upsell.UpsellPresenter
import com.ixravel.upsell.UpsellViewHolder
import com.lorenzo.android.R
import contract.UpsellPresenterContract

/** Kind 2: the items suggested before payment, from the upsell presenter. */
class UpsellAdapter(private val presenter: UpsellPresenterContract, private val kind: Int) : RecyclerView.Adapter<UpsellViewHolder>() {

    override fun getItemCount(): Int = (presenter as UpsellPresenter).currentUpsells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpsellViewHolder =
        UpsellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upsell, parent, false), presenter as UpsellPresenter)

    override fun onBindViewHolder(holder: UpsellViewHolder, position: Int) {
        holder.bindItem((presenter as UpsellPresenter).currentUpsells[position])
    }
}
