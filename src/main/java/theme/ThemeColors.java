/*
 * Parses the primary colour text stored in AppPreferences into a colour int; unparseable text
 * makes Color.parseColor throw.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import preferences.AppPreferences;

/** The brand's colours as colour ints. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int getPrimary(Context context) {
        return Color.parseColor(AppPreferences.getInstance().getPrimaryColor());
    }
}
