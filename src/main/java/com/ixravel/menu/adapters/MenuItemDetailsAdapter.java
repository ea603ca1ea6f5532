/*
 * Builds the item screen's top list from the public menuItem field, which must be set before the
 * list asks for its count; while it is null the list is empty. Position 0 maps to the picture
 * holder and 1 to the details holder. Each position p from 2 on maps to ingredient p minus 2.
 * Ingredient checks come back to this adapter as the listener, which passes them on to the
 * presenter.
 */
package com.ixravel.menu.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;
import com.ixravel.menu.viewholders.MenuItemImageViewHolder;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lorenzo.android.R;

import ingredients.IngredientCheckListener;
import menu.MenuPresenterImpl;

/** The item screen's first rows: the picture, the details with sizes and combos, then a row per ingredient. */
public final class MenuItemDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IngredientCheckListener {
    private final MenuPresenterImpl presenter;
    public MenuItem menuItem;

    public MenuItemDetailsAdapter(MenuPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per ingredient. For example, three ingredients give 5 rows, and
        // a null item gives 0.
        return menuItem == null ? 0 : 2 + menuItem.getIngredients().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Clamps positions to 0, 1 or 2, so every ingredient row shares view type 2 and their
        // holders are recycled among them.
        return Math.min(position, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new MenuItemImageViewHolder(inflater.inflate(R.layout.item_menu_item_image, parent, false));
        }
        if (viewType == 1) {
            return new MenuItemDetailsViewHolder(inflater.inflate(R.layout.item_menu_item_details, parent, false), presenter, this);
        }
        return new IngredientViewHolder(inflater.inflate(R.layout.item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class, not by view type. For example, position 4 binds ingredient
        // index 2.
        if (holder instanceof MenuItemImageViewHolder) {
            ((MenuItemImageViewHolder) holder).bind(menuItem);
        } else if (holder instanceof MenuItemDetailsViewHolder) {
            ((MenuItemDetailsViewHolder) holder).bind(menuItem);
        } else {
            ((IngredientViewHolder) holder).bind(menuItem.getIngredients().get(position - 2), this);
        }
    }

    @Override
    public void onIngredientChecked(boolean checked, Ingredient ingredient) {
        presenter.onIngredientChecked(checked, ingredient);
    }
}
