package modifiers;

import com.ixravel.menu.adapters.ComboModifiersGroupAdapter;

/** Refreshes a modifier group's row (its selected/maximum count) after one of its choices changed. */
public final class ModifierSelectionListener {
    public final ComboModifiersGroupAdapter adapter;
    public final int position;

    public ModifierSelectionListener(ComboModifiersGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onSelectionChanged() {
        adapter.notifyItemChanged(position);
    }
}
