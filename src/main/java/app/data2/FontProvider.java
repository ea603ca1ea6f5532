package app.data2;

import android.graphics.Typeface;

/** The typeface the app's texts are set in. */
public final class FontProvider {
    private FontProvider() {
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface getBold() {
        return Typeface.DEFAULT_BOLD;
    }
}
