/*
 * Glide request callback that hides the owning SliderFragment's loader once the slide image either
 * arrives or fails to load.
 */
package com.ixravel.newmenu.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SliderImageListener implements RequestListener<Drawable> {

    public final SliderFragment fragment;

    public SliderImageListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, @Nullable @org.jetbrains.annotations.Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        fragment.loader.setVisibility(View.GONE);
        // Returning false leaves the failure unhandled here, so Glide goes on to notify the target
        // itself.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        fragment.loader.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the image view itself.
        return false;
    }

}
