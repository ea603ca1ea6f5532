package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the menu list rows: kind 2 is item_empty_menu (primaryView the message,
 * secondaryView the top view), kind 3 is item_new_menu_category (primaryView the item list,
 * secondaryView the category name).
 */
public final class MenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View primaryView;
    @NonNull
    public final View secondaryView;
    public final int kind;

    public MenuBinding(@NonNull LinearLayout rootView, @NonNull View primaryView, @NonNull View secondaryView, int kind) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
