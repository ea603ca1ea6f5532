package com.ixravel.menu.adapters;

import android.view.View;

import com.lorenzo.android.R;

import j4.e0_2;

import w4.g_2;

/**
 * Image load listener for a combo item: keeps the image visible and falls back to the placeholder on failure.
 */
public final class ComboItemImageListener implements g_2 {

    public final ComboItemListAdapter$ViewHolderData viewHolder;

    public ComboItemImageListener(ComboItemListAdapter$ViewHolderData viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLoadFailed(e0_2 e, Object model, x4.g_2 target, boolean isFirstRes) {
        // Both callbacks force the image visible, so a reused holder shows an image or the
        // placeholder whatever state it was left in.
        viewHolder.imageModifierItem.setVisibility(View.VISIBLE);
        // The same placeholder the adapter uses when an item has no image.
        viewHolder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, x4.g_2 target, h4.a_2 dataSource, boolean isFirstRes) {
        viewHolder.imageModifierItem.setVisibility(View.VISIBLE);
        return false;
    }
}
