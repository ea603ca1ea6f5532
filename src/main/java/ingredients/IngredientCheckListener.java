package ingredients;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/** Told when an ingredient is ticked (kept) or unticked (removed). */
public interface IngredientCheckListener {
    void onIngredientChecked(boolean checked, Ingredient ingredient);
}
