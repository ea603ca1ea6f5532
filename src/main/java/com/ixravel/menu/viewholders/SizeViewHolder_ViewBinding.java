package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingutils.ViewBindingUtils;

import butterknife.Unbinder;

import com.lorenzo.android.R;

/**
 * Binds the four SizeViewHolder fields by id. check must be a CheckBox, since SizeViewHolder calls
 * setChecked and toggle on it.
 */
public class SizeViewHolder_ViewBinding implements Unbinder {
    public SizeViewHolder_ViewBinding(SizeViewHolder target, View source) {
        target.container = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.container, source, "field " +
                        "'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.check, source, "field 'check'"),
                R.id.check, "field 'check'", CheckBox.class);
        target.name = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"),
                R.id.name, "field 'name'", TextView.class);
        target.price = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(R.id.price, source, "field 'price'"),
                R.id.price, "field 'price'", TextView.class);
    }

}
