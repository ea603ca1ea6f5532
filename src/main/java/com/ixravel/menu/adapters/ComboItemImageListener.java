/*
 * Glide callback tied to one combo item holder; ComboItemsAdapter makes a new one for each image
 * load, so the holder's image view ends up visible whether loading succeeds or fails.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import com.lorenzo.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load listener for a combo item: keeps the image visible and falls back to the placeholder on failure.
 */
public final class ComboItemImageListener implements RequestListener {

    /**
     * Holder whose image view this listener updates, fixed at construction.
     */
    public final ComboItemListAdapter$ViewHolderData viewHolder;

    public ComboItemImageListener(ComboItemListAdapter$ViewHolderData viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstRes) {
        viewHolder.imageModifierItem.setVisibility(View.VISIBLE);
        viewHolder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        // Returning false lets Glide still apply its own error drawable to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstRes) {
        viewHolder.imageModifierItem.setVisibility(View.VISIBLE);
        // Returning false lets Glide put the loaded image into the view itself.
        return false;
    }
}
