package translations;

import android.widget.TextView;

import preferences.AppPreferences;

/**
 * Puts translated texts on views.
 */
public final class TextTranslations {
    private TextTranslations() {
    }

    public static void setTranslation(String key, String fallback, TextView view) {
        view.setText(AppPreferences.getInstance().getTranslation(key, fallback));
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
