package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorenzo.android.R;

/** A menu item row with its picture and the shimmer shown while the picture loads. */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final ShimmerFrameLayout shimmer;
    public final ImageView image;

    public MenuItemViewHolder(View view) {
        super(view);
        shimmer = view.findViewById(R.id.shimmer);
        image = view.findViewById(R.id.image);
    }
}
