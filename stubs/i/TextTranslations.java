// Stand-in for an obfuscated, R8-merged library class (the decompiler named it TextTranslations): interpolation,
// the Kochava SDK's class-logger factory, dialog window setup and a button's translated text.
package i;

import de.TrackerConfig;
import de.TrackerHandle;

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

    public static TrackerHandle createTracker(TrackerConfig config, TrackerConfig owner, String sdkName, String className) {
        return new TrackerHandle(config, sdkName, className);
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
