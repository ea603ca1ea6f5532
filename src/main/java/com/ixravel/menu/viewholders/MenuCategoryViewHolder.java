package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorenzo.android.R;

import menu.MenuPresenter;

/** A category row with its picture, the shimmer shown while the picture loads, and the presenter a tap reports to. */
public class MenuCategoryViewHolder extends RecyclerView.ViewHolder {
    public final MenuPresenter presenter;
    public final ShimmerFrameLayout shimmer;
    public final ImageView image;

    public MenuCategoryViewHolder(View view, MenuPresenter presenter) {
        super(view);
        this.presenter = presenter;
        shimmer = view.findViewById(R.id.shimmer);
        image = view.findViewById(R.id.image);
    }
}
