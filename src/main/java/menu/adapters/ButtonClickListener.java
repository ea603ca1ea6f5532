/*
 * Handles a tap on an item row's add button by passing the row's category, item and list position
 * on to a CategoryClickListener; all four are fixed when the listener is built.
 */
package menu.adapters;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import listeners.CategoryClickListener;

/** The add button of an item row; clickCount counts the taps of all of them. */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Static, so one count is shared by every instance and grows by one per tap.
     */
    public static int clickCount;
    private final CategoryClickListener listener;
    private final MenuCategory category;
    private final MenuItem item;
    private final int position;

    public ButtonClickListener(CategoryClickListener listener, MenuCategory category, MenuItem item, int position) {
        this.listener = listener;
        this.category = category;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        clickCount++;
        listener.onAddClick(category, item, position);
    }
}
