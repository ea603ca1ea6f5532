package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingutils.ViewBindingUtils;

import butterknife.Unbinder;

import com.lorenzo.android.R;

/**
 * Same lookups as the New binding, except that the two quantity buttons go into fields named minus
 * and plus.
 */
public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
        target.container = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.container, source, "field " +
                        "'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.check, source, "field 'check'"),
                R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.check_layout, source,
                "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        // As in the other binding, this id is taken from org.koin.android.R, so the layout must
        // use it.
        target.image =
                ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"),
                        org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.modifierNameAndPrice = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.modifierNameAndPrice, source, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        target.quantity = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantity, source, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantity_container,
                source, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // minus is bound to R.id.quantityDown and plus to R.id.quantityUp. Renaming either field
        // means changing the field-name text here as well.
        target.minus = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantityDown, source, "field " +
                        "'minus'"),
                R.id.quantityDown, "field 'minus'", ImageButton.class);
        target.plus = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantityUp, source, "field 'plus'"
        ), R.id.quantityUp, "field 'plus'", ImageButton.class);
        target.clickableLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.clickable_layout, source,
                "field 'clickableLayout'"), R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

}
