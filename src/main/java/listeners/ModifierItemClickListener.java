/*
 * Handles clicks on combo rows. With kind 1, the row's item and its adapter's item list go to the
 * MenuPresenterImpl behind the adapter, which makes that item the only one selected and refreshes
 * the total. The list is then redrawn; other kinds do nothing.
 */
package listeners;

import android.view.View;

import com.ixravel.menu.adapters.ComboItemsAdapter;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

import menu.MenuPresenterImpl;

/** Kind 1: a tapped combo item becomes its component's choice. */
public final class ModifierItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public ModifierItemClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ComboItemsAdapter combo = (ComboItemsAdapter) adapter;
            ((MenuPresenterImpl) combo.selectionHandler).onComboItemSelected(combo.items, (ComponentModifierItem) item);
            // Every row redraws, because the previous choice was deselected along with the new one
            // being selected.
            combo.notifyDataSetChanged();
        }
    }
}
