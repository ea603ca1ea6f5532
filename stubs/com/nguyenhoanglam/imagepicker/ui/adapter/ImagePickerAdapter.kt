// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): its image grid, whose
// tile tap (R8 name a) hands the image and its position to the listener.
package com.nguyenhoanglam.imagepicker.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nguyenhoanglam.imagepicker.model.Image

abstract class ImagePickerAdapter(val onImageClick: (Image, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmStatic
        fun a(adapter: ImagePickerAdapter, image: Image, position: Int, v: View) = adapter.onImageClick(image, position)
    }
}
