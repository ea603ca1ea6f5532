/*
 * Glide request listener shared by two owners, chosen by the type code given at construction: type
 * 0 treats the owner as a CartMenuItemViewHolder, any other type as a CartFragment. On success the
 * owner's image view is made visible. On failure only the fragment's header image is hidden. Every
 * callback returns false, so Glide still runs its own handling of the target.
 */
package com.ixravel.cart.views;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import yg.CartView;

import cartbinding.CartBinding;


import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

// Image request listener: type 0 serves a cart menu item, any other type the cart header image.
public final class ImageLoadListener implements RequestListener {
    /**
     * Selects the branch in every callback and decides which class owner is cast to.
     */
    public final int type;
    /**
     * Must be a CartMenuItemViewHolder when type is 0 and a CartFragment otherwise, or the casts
     * below throw ClassCastException.
     */
    public final CartView owner;

    public ImageLoadListener(CartView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Type 0 does nothing on failure, so the menu item image keeps whatever visibility it had.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        boolean z;
        switch (type) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // A null binding means the fragment's view is not set up yet, which throws the
                // Kotlin uninitialized-property exception instead of a NullPointerException.
                CartBinding binding = ((CartFragment) owner).binding;
                if (binding != null) {
                    AppCompatImageView appCompatImageView = binding.cartInfo.header.image;
                    // 8 is View.GONE, so the header frees its space when no image loads.
                    appCompatImageView.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        // Returning false leaves the failure unhandled here, so Glide still applies its error
        // placeholder to the target.
        z = false;
        return z;
    }

    @Override
    public final boolean onResourceReady(Object p0, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        boolean z;
        // Both branches make the same call; showImage does its own switch on type.
        switch (type) {
            case 0:
                z = showImage((Drawable) p0, model, target, dataSource, isFirstResource);
                break;
            default:
                z = showImage((Drawable) p0, model, target, dataSource, isFirstResource);
                break;
        }
        return z;
    }

    /**
     * Returns false so Glide still sets the drawable on the target; this method only changes
     * visibility.
     */
    public final boolean showImage(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        CartBinding binding;
        boolean z;
        switch (type) {
            case 0:
                ((CartMenuItemViewHolder) owner).image.setVisibility(0);
                break;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                binding = (((CartFragment) owner).binding);
                if (binding != null) {
                    AppCompatImageView imageView = binding.cartInfo.header.image;
                    // Shows a header image that an earlier failed load may have set to GONE.
                    imageView.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        z = false;
        return z;
    }
}
