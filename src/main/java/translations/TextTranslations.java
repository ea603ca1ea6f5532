/*
 * Static helpers that put AppPreferences translations on TextViews, join a text with a number, and
 * size or flag a dialog's window, returning that window so further calls can chain on it.
 */
package translations;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import preferences.AppPreferences;

/**
 * Puts translated texts on views.
 */
public final class TextTranslations {
    private TextTranslations() {
    }

    /**
     * Takes the translation for the key, with the fallback passed along to AppPreferences.
     */
    public static void setTranslation(String key, String fallback, TextView view) {
        view.setText(AppPreferences.getInstance().getTranslation(key, fallback));
    }

    public static String concat(String text, int number) {
        // This is plain string concatenation, so concat("Items ", 3) gives "Items 3".
        return text + number;
    }

    public static void setTranslation(String key, TextView view) {
        view.setText(AppPreferences.getInstance().getTranslation(key));
    }

    /** The dialog's window, laid out at the given width and height. */
    public static Window setWindowLayout(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    public static Window addWindowFlags(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }
}
