/*
 * Assigns the views of a ModifierItemViewHolder row to its fields when ButterKnife.bind runs for
 * that holder. Each view is found by id under source and checked against the field's class. A
 * missing or mistyped view throws IllegalStateException naming the field given in the quoted
 * description. It uses the same layout ids as the ModifierItemViewHolderNew binding, but the two
 * quantity buttons go to differently named fields.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lorenzo.android.R;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field " +
                        "'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"),
                R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = Utils.castView(Utils.findRequiredView(source, R.id.check_layout,
                "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        target.image =
                Utils.castView(Utils.findRequiredView(source, org.koin.android.R.id.image, "field 'image'"),
                        org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = Utils.castView(Utils.findRequiredView(source, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // The quantityDown id fills the field minus, and the quantityUp id below fills plus, so
        // here the field names differ from the layout ids.
        target.minus = Utils.castView(Utils.findRequiredView(source, R.id.quantityDown, "field " +
                        "'minus'"),
                R.id.quantityDown, "field 'minus'", ImageButton.class);
        target.plus = Utils.castView(Utils.findRequiredView(source, R.id.quantityUp, "field 'plus'"
        ), R.id.quantityUp, "field 'plus'", ImageButton.class);
        // Last lookup. The constructor stops at the first missing or mistyped view, so every field
        // after that one stays unset.
        target.clickableLayout = Utils.castView(Utils.findRequiredView(source, R.id.clickable_layout,
                "field 'clickableLayout'"), R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

    /**
     * Has nothing to release, so the fields remain set.
     */
    @Override
    public void unbind() {
    }
}
