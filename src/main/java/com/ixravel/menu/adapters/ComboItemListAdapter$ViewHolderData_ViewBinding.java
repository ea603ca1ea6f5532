package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

/**
 * Fills the four views of a combo item card; ComboItemsAdapter resizes mainCard and
 * imageModifierItem and toggles checkSelected on every bind.
 */
public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboItemListAdapter$ViewHolderData_ViewBinding(ComboItemListAdapter$ViewHolderData target, View source) {
        // The layout's mainCard must be a CardView, as requested here.
        target.mainCard = u2.c_2.a(u2.c_2.b(R.id.mainCard, source, "field 'mainCard'"), R.id.mainCard, "field 'mainCard'", CardView.class);


        target.imageModifierItem = u2.c_2.a(u2.c_2.b(R.id.imageModifierItem, source, "field 'imageModifierItem'"), R.id.imageModifierItem, "field 'imageModifierItem'", ImageView.class);
        target.mealSizeLabel = u2.c_2.a(u2.c_2.b(R.id.mealSizeLabel, source, "field 'mealSizeLabel'"), R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);

        target.checkSelected = u2.c_2.a(u2.c_2.b(R.id.checkSelected, source, "field 'checkSelected'"), R.id.checkSelected, "field 'checkSelected'", ImageView.class);
    }

    
}
