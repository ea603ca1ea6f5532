package tracking;

import androidx.navigation.NavDirections;

import presentation.OpenItemArgs;

/** Directions from the popular-now grid to a menu item (a new cart line, not an upsell or reorder). */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static NavDirections menuItemDirections(String categoryId, String menuItemId) {
        return new OpenItemArgs(-1, categoryId, menuItemId, false, false);
    }
}
