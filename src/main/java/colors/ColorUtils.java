package colors;

import android.content.Context;

import preferences.AppPreferences;

/** The brand's colours as text ("#RRGGBB") for HTML markup. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static String getPrimaryColor(Context context) {
        return AppPreferences.getInstance().getPrimaryColor();
    }
}
