package listeners;

import android.widget.ImageView;

/** Loads an image address into a view. */
public interface ImageLoader {
    void load(String url, ImageView view);
}
