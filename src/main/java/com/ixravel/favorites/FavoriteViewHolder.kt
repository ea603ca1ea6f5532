package com.ixravel.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.solosdk.api.models.objects.Favorite

/** A favourite's row; a tap hands the favourite to the list's owner. */
class FavoriteViewHolder(view: View, val onFavorite: (Favorite?) -> Unit) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic
        fun onFavoriteClicked(holder: FavoriteViewHolder, favorite: Favorite?) = holder.onFavorite(favorite)
    }
}
