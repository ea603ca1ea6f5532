/*
 * Loads a menu picture into an ImageView through Glide, center-cropped, after StringUtils turns
 * the stored address into the image URL.
 */
package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import listeners.ImageLoader;
import text.StringUtils;

/** Loads menu pictures with Glide, cropped to the view. */
public final class MenuImageLoader implements ImageLoader {
    @Override
    public void load(String url, ImageView view) {
        // A null or empty address clears the view instead of starting a load.
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(StringUtils.getImageUrl(url)).centerCrop().into(view);
    }
}
