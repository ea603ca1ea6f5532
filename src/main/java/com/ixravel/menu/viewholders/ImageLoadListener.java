/*
 * Glide request listener that shows or hides a list row's image and its shimmer placeholder once a
 * load ends. One instance serves four view holder types, picked by kind: 0 ingredient, 1 menu
 * category, 2 menu item image, and any other value a menu item. The holder must be the type its
 * kind expects, or the cast throws ClassCastException. onResourceReady passes the loaded Drawable
 * to handleResourceReady, and onLoadFailed handles the error case. Every path returns false, so
 * Glide still delivers the result or the error to the target itself.
 */
package com.ixravel.menu.viewholders;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    /**
     * Picks both the cast applied to holder and which of its views are changed; it is fixed at
     * construction.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Success path: the shimmer goes GONE (8) and the image VISIBLE (0). Kind 0 has no shimmer to
     * hide, and kind 2 only hides its shimmer and leaves the image's visibility as it was.
     */
    public final boolean handleResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                ((IngredientViewHolder) holder).image.setVisibility(0);
                return false;
            case 1:
                ((MenuCategoryViewHolder) holder).shimmer.setVisibility(8);
                ((MenuCategoryViewHolder) holder).image.setVisibility(0);
                return false;
            case 2:
                ((MenuItemImageViewHolder) holder).shimmer.setVisibility(8);
                return false;
            default:
                ((MenuItemViewHolder) holder).shimmer.setVisibility(8);
                ((MenuItemViewHolder) holder).image.setVisibility(0);
                return false;
        }
    }

    /**
     * Failure path: kinds 0 and 1 remove the image from layout with GONE (8), while the default
     * kind uses INVISIBLE (4), so the image keeps its space in the row.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                ((IngredientViewHolder) holder).image.setVisibility(8);
                return false;
            case 1:
                ((MenuCategoryViewHolder) holder).shimmer.setVisibility(8);
                ((MenuCategoryViewHolder) holder).image.setVisibility(8);
                return false;
            case 2:
                ((MenuItemImageViewHolder) holder).shimmer.setVisibility(8);
                return false;
            default:
                ((MenuItemViewHolder) holder).shimmer.setVisibility(8);
                ((MenuItemViewHolder) holder).image.setVisibility(4);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                return false;
            case 1:
                handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                return false;
            case 2:
                handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                return false;
            default:
                handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                return false;
        }
    }
}
