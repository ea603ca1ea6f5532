/*
 * Shows a list of strings as images in a RecyclerView by passing each string as the data of a Coil
 * image request aimed at the row's image view. Submitted lists are diffed with
 * CheckoutIconsDiffCallback, holders come from ViewHolder.from, and each bind builds an
 * ImageLoader with SVG decoding and enqueues one request.
 */
package com.peldalio.sdk.android.widgets.checkouticon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.peldalio.sdk.android.databinding.ItemIconBinding
import com.peldalio.sdk.android.extensions.inflater
import coil.decode.SvgDecoder

class CheckoutIconsAdapter : ListAdapter<String, CheckoutIconsAdapter.ViewHolder>(CheckoutIconsDiffCallback()) {

    /**
     * The private constructor leaves from as the only way to create a holder, so every holder
     * wraps a freshly inflated ItemIconBinding.
     */
    class ViewHolder private constructor(private val binding: ItemIconBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater =
                    ItemIconBinding.inflate(parent.context.inflater, parent, false)
                return ViewHolder(inflater)
            }
        }

        fun bind(item: String) {
            val imageLoader = ImageLoader.Builder(binding.root.context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
            // enqueue returns at once, and the image is fetched, decoded (SVG included) and set on
            // binding.iv asynchronously.
            imageLoader.enqueue(
                ImageRequest.Builder(binding.iv.context)
                    .data(item)
                    .target(binding.iv)
                    .build()
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }
}
