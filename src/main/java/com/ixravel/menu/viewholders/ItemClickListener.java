/*
 * Click handler shared by ingredient rows and menu category rows, with kind choosing the behaviour
 * and item holding the row's model object. Kinds 0 and 1 expect an IngredientViewHolder with an
 * Ingredient and report the check state to the holder's checkListener. Any other kind expects a
 * MenuCategoryViewHolder with a MenuCategory and forwards the selection to the presenter's view.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import ingredients.IngredientCheckListener;

import menu.MenuPresenterImpl;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                IngredientViewHolder ingredientViewHolder2 = (IngredientViewHolder) holder;
                if (ingredientViewHolder2.checkListener != null) {
                    // Kind 0 flips check before reporting, so the listener gets the new state.
                    // With no listener set, the click changes nothing at all.
                    ingredientViewHolder2.check.toggle();
                    ingredientViewHolder2.checkListener.onIngredientChecked(ingredientViewHolder2.check.isChecked(), (Ingredient) item);
                    return;
                }
                return;
            case 1:
                IngredientViewHolder ingredientViewHolder = (IngredientViewHolder) holder;
                IngredientCheckListener ingredientCheckListener = ingredientViewHolder.checkListener;
                if (ingredientCheckListener != null) {
                    // Kind 1 reports check as it already stands, without toggling it.
                    ingredientCheckListener.onIngredientChecked(ingredientViewHolder.check.isChecked(), (Ingredient) item);
                    return;
                }
                return;
            default:
                // presenter must be a MenuPresenterImpl. getAdapterPosition returns
                // RecyclerView.NO_POSITION (-1) when the holder has no current adapter position,
                // and that value is passed on unchanged.
                MenuCategoryViewHolder menuCategoryViewHolder = (MenuCategoryViewHolder) holder;
                ((MenuPresenterImpl) menuCategoryViewHolder.presenter).view.onCategorySelected(menuCategoryViewHolder.getAdapterPosition(), (MenuCategory) item);
                return;
        }
    }
}
