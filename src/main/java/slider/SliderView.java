package slider;

import android.net.Uri;

import java.util.ArrayList;

/**
 * A screen that shows the CMS banner slides.
 */
public interface SliderView {
    void showError(String error);

    void showMessage(String message);

    void showSlides(ArrayList<?> slides);

    default void showCategories(ArrayList categories) {
    }

    default void showImage(Uri imageUrl) {
    }
}
