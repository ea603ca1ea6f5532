/*
 * Passes a tapped menu item row, with its category, to the menu view's onMenuItemSelected, the
 * same call CategoryClickHandler makes for items that must be customised.
 */
package handlers;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import listeners.ItemClickListener;
import menu.MenuView;

/** A tapped item opens on the menu screen. */
public final class ItemClickHandler implements ItemClickListener {
    private final MenuView view;

    public ItemClickHandler(MenuView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(MenuCategory category, MenuItem item) {
        view.onMenuItemSelected(category, item);
    }
}
