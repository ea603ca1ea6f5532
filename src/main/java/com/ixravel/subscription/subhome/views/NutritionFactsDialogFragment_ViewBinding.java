/*
 * Binds the nutrition dialog's eleven view fields from a given view by id: four values, four
 * labels, the title, the card and the container.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class NutritionFactsDialogFragment_ViewBinding implements Unbinder {
    private NutritionFactsDialogFragment target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing from the view
     * or the view has another type. The field names must match fields on
     * NutritionFactsDialogFragment that this package can reach.
     */
    public NutritionFactsDialogFragment_ViewBinding(NutritionFactsDialogFragment target, View view) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ConstraintLayout.class);
        // The card field comes from the id category_image_card, not an id named after nutrition.
        target.card = Utils.findRequiredViewAsType(view, R.id.category_image_card, "field 'card'", CardView.class);
        target.carbsValue = Utils.findRequiredViewAsType(view, R.id.carbs_value, "field 'carbsValue'", AppCompatTextView.class);
        target.fatsValue = Utils.findRequiredViewAsType(view, R.id.fats_value, "field 'fatsValue'", AppCompatTextView.class);
        target.proteinValue = Utils.findRequiredViewAsType(view, R.id.protein_value, "field 'proteinValue'", AppCompatTextView.class);
        target.caloriesValue = Utils.findRequiredViewAsType(view, R.id.calories_value, "field 'caloriesValue'", AppCompatTextView.class);
        target.carbsLabel = Utils.findRequiredViewAsType(view, R.id.carbs_label, "field 'carbsLabel'", AppCompatTextView.class);
        target.fatsLabel = Utils.findRequiredViewAsType(view, R.id.fats_label, "field 'fatsLabel'", AppCompatTextView.class);
        target.proteinLabel = Utils.findRequiredViewAsType(view, R.id.protein_label, "field 'proteinLabel'", AppCompatTextView.class);
        target.caloriesLabel = Utils.findRequiredViewAsType(view, R.id.calories_label, "field 'caloriesLabel'", AppCompatTextView.class);
        // titleNutrition is the last field bound; unbind clears the same eleven fields.
        target.titleNutrition = Utils.findRequiredViewAsType(view, R.id.title_nutrition, "field 'titleNutrition'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NutritionFactsDialogFragment target = this.target;
        // A second unbind returns quietly, because target is already null;
        // OrderSummaryActivity_ViewBinding throws in the same case.
        if (target == null) return;
        // target is cleared before the fields, so only the first call reaches the eleven
        // assignments below.
        this.target = null;

        // Nulling every field lets the fragment release its views; code that reads these fields
        // after unbinding gets null.
        target.container = null;
        target.card = null;
        target.carbsValue = null;
        target.fatsValue = null;
        target.proteinValue = null;
        target.caloriesValue = null;
        target.carbsLabel = null;
        target.fatsLabel = null;
        target.proteinLabel = null;
        target.caloriesLabel = null;
        target.titleNutrition = null;
    }
}
