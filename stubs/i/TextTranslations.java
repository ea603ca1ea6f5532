// Stands in for an obfuscated, R8-merged helper class the decompiler named TextTranslations: interpolation,
// dialog window setup and a button's translated text.
package i;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import preferences.AppPreferences;

public final class TextTranslations {
    private TextTranslations() {
    }

    /** (to - from) * fraction + start. */
    public static float interpolate(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }

    /** Sizes the dialog's window; returns the window. */
    public static Window setWindowLayout(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    /** Adds window flags to the dialog's window; returns the window. */
    public static Window addWindowFlags(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    /** Sets the view's text to the translation of the key. */
    public static void translateInto(String key, TextView view) {
        view.setText(AppPreferences.getInstance().getTranslation(key, key));
    }
}
