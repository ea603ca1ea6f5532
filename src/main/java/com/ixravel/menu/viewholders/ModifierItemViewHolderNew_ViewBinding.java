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
 * Binds each view field of ModifierItemViewHolderNew from source by resource id. Each lookup first
 * finds the view, then checks it against the expected class. The quoted text names the target
 * field in that check.
 */
public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
    public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew target, View source) {
        target.container = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.check, source, "field 'check'"),
                R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.check_layout, source, "field 'checkLayout'"),
                R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        // The image id comes from org.koin.android.R, not the app's R, so the inflated layout must
        // carry that same id.
        target.image =
                ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"),
                        org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.modifierNameAndPrice = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.modifierNameAndPrice,
                source, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        target.quantity = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantity, source, "field " +
                        "'quantity'"),
                R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantity_container,
                source, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // quantityDown and quantityUp must be ImageButtons; a layout using another view class for
        // these ids fails the type check.
        target.quantityDown = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantityDown, source, "field " +
                        "'quantityDown'"),
                R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
        target.quantityUp = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.quantityUp, source, "field" +
                        " 'quantityUp'"),
                R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
        target.clickableLayout = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.clickable_layout, source,
                "field 'clickableLayout'"), R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

}
