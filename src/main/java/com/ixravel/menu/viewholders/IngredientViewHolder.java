/*
 * Shows one ingredient's name and tick state. Taps on the row and on the box each get an
 * ItemClickListener built from this holder, the ingredient and a tag of 0 or 1. The listener given
 * to bind is stored on the holder, which each click listener receives.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.lorenzo.android.R;

import ingredients.IngredientCheckListener;

/** An ingredient of the item, ticked while it stays in; unticking it removes it from the order. */
public class IngredientViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final CheckBox check;
    public final TextView name;
    public final ImageView image;
    public IngredientCheckListener checkListener;

    public IngredientViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        check = view.findViewById(R.id.check);
        name = view.findViewById(R.id.name);
        image = view.findViewById(R.id.image);
    }

    public void bind(Ingredient ingredient, IngredientCheckListener listener) {
        // Replaced on every bind, since a recycled holder may have served another row.
        checkListener = listener;
        name.setText(ingredient.getAttributes().getName());
        check.setChecked(ingredient.getAttributes().isSelected());
        container.setOnClickListener(new ItemClickListener(this, ingredient, 0));
        check.setOnClickListener(new ItemClickListener(this, ingredient, 1));
    }
}
