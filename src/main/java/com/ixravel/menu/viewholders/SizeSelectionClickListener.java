/*
 * Click handler for the size cards of a menu item details holder. It highlights the card whose tag
 * matches the clicked view, tells the presenter which size was chosen, then asks the adapter to
 * rebind. Matching works through view tags, so the clicked view and each child of sizesContainer
 * must carry the size key as a String tag.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;

import androidx.core.content.ContextCompat;

import compat.FieldTextWatcher;

import menu.MenuPresenterImpl;

import json.JsonMapper;

public final class SizeSelectionClickListener implements View.OnClickListener {
    public final MenuItemDetailsViewHolder holder;

    public SizeSelectionClickListener(MenuItemDetailsViewHolder menuItemDetailsViewHolder) {
        this.holder = menuItemDetailsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.holder.sizesContainer.getChildCount(); i++) {
            View childAt = this.holder.sizesContainer.getChildAt(i);
            MaterialCardView materialCardView = (MaterialCardView) childAt.findViewById(R.id.card);
            // Each child needs a non-null tag and a descendant with id card, or this loop throws.
            // Example: for children tagged S, M and L and a click on a view tagged M, only M gets
            // the primary colour at 2 dp, while S and L get a zero-width stroke.
            if (childAt.getTag().equals(view.getTag())) {
                materialCardView.setStrokeColor(JsonMapper.getPrimaryColor(this.holder.context));
                materialCardView.setStrokeWidth(JsonMapper.dpToPx(2, this.holder.context));
            } else {
                Context context = this.holder.context;
                Object lock = FieldTextWatcher.LOCK;
                materialCardView.setStrokeColor(ContextCompat.getColor(context, 17170445));
                materialCardView.setStrokeWidth(0);
            }
        }
        ((MenuPresenterImpl) this.holder.presenter).onSizeSelected((String) view.getTag());
        // Runs after onSizeSelected, so the rebind comes after the presenter has been told. It
        // rebinds every row of the adapter, not only the size cards.
        this.holder.adapter.notifyDataSetChanged();
    }
}
