/*
 * Assigns the views of a ModifierItemViewHolderNew row to its fields. It has the constructor
 * shape, target plus source view, that ButterKnife.bind looks up for that holder. Each field is
 * found by id under source with Utils.findRequiredView and type-checked with Utils.castView. Both
 * throw IllegalStateException, naming the field given in the quoted description, when the view is
 * missing or is of another class. All the work happens in the constructor, so the fields are set
 * before the holder uses them.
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

public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
    public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew target, View source) {
        // All ten lookups are required. A layout missing any of these ids fails at that lookup,
        // and the fields after it are never assigned.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"),
                R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = Utils.castView(Utils.findRequiredView(source, R.id.check_layout, "field 'checkLayout'"),
                R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        target.image =
                Utils.castView(Utils.findRequiredView(source, org.koin.android.R.id.image, "field 'image'"),
                        org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field " +
                        "'quantity'"),
                R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = Utils.castView(Utils.findRequiredView(source, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // The quantityDown and quantityUp ids bind to ImageButton fields of the same names.
        target.quantityDown = Utils.castView(Utils.findRequiredView(source, R.id.quantityDown, "field " +
                        "'quantityDown'"),
                R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
        target.quantityUp = Utils.castView(Utils.findRequiredView(source, R.id.quantityUp, "field" +
                        " 'quantityUp'"),
                R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
        target.clickableLayout = Utils.castView(Utils.findRequiredView(source, R.id.clickable_layout,
                "field 'clickableLayout'"), R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

    /**
     * Releases nothing, so the bound fields stay assigned after unbind returns.
     */
    @Override
    public void unbind() {
    }
}
