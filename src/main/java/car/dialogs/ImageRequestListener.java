/*
 * Glide request listener whose two callbacks both return false. Returning false leaves Glide to
 * finish the request its usual way: it puts the loaded image on the target, or passes a failure on
 * to the target. value and kind are kept from the constructor, and kind only picks between two
 * branches that behave alike.
 */
package car.dialogs;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener {


    public final Object value;
    public final int kind;

    public ImageRequestListener(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }


    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Both branches cast the resource to Drawable, so a non-Drawable resource throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) o;
                return false;
            }
            default: {
                Drawable drawable = (Drawable) o;
                return false;
            }
        }
    }
}
