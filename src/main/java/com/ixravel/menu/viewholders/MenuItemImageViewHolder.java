/*
 * Loads the item's picture through Glide into the image view with a center crop. An
 * ImageLoadListener built from this holder and 2 watches the load.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lorenzo.android.R;

import text.StringUtils;

/** The item screen's picture, under a shimmer until it has loaded. */
public class MenuItemImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ShimmerFrameLayout shimmer;

    public MenuItemImageViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.image);
        shimmer = view.findViewById(R.id.shimmer);
    }

    public void bind(MenuItem item) {
        // With no image the shimmer is hidden at once and nothing is loaded, so the placeholder
        // does not stay on screen.
        if (item.getImage() == null) {
            shimmer.setVisibility(View.GONE);
            return;
        }
        Glide.with(image).load(StringUtils.getImageUrl(item.getImage())).centerCrop()
                .listener(new ImageLoadListener(this, 2)).into(image);
    }
}
