/*
 * Fills the four view fields of a combo item holder from its row view: the card, the image, the
 * size label and the selected check mark.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboItemListAdapter$ViewHolderData_ViewBinding(ComboItemListAdapter$ViewHolderData target, View source) {
        // Each lookup throws if the id is absent from the row view or the view has another type,
        // so item_common_item must keep these ids and types.
        target.mainCard = Utils.castView(Utils.findRequiredView(source, R.id.mainCard, "field 'mainCard'"), R.id.mainCard, "field 'mainCard'", CardView.class);


        target.imageModifierItem = Utils.castView(Utils.findRequiredView(source, R.id.imageModifierItem, "field 'imageModifierItem'"), R.id.imageModifierItem, "field 'imageModifierItem'", ImageView.class);
        target.mealSizeLabel = Utils.castView(Utils.findRequiredView(source, R.id.mealSizeLabel, "field 'mealSizeLabel'"), R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);

        // ComboItemsAdapter shows or hides this check mark on each bind according to the item's
        // selected state.
        target.checkSelected = Utils.castView(Utils.findRequiredView(source, R.id.checkSelected, "field 'checkSelected'"), R.id.checkSelected, "field 'checkSelected'", ImageView.class);
    }

    

    @Override
    public void unbind() {
    }
}
