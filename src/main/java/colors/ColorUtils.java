package colors;

import android.content.Context;

import preferences.AppPreferences;

/**
 * The brand's colours as text ("#RRGGBB") for HTML markup. The tree also names Ktor's HttpSend config by this name
 * (app/plugins/PluginDefinition kind 5): an instance holds the most sends of one call.
 */
public final class ColorUtils {
    public int size = 20;

    public ColorUtils() {
    }

    public static String getPrimaryColor(Context context) {
        return AppPreferences.getInstance().getPrimaryColor();
    }
}
