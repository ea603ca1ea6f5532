/*
 * Assigns the four views of a SizeViewHolder row from source. Each one is found by id and checked
 * against its field's class, and IllegalStateException naming the field is thrown when a view is
 * missing or of another class.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lorenzo.android.R;

public class SizeViewHolder_ViewBinding implements Unbinder {
    public SizeViewHolder_ViewBinding(SizeViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field " +
                        "'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        // Must be a CheckBox, which matches the field's type and the setChecked and toggle calls
        // made on it.
        target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"),
                R.id.check, "field 'check'", CheckBox.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"),
                R.id.name, "field 'name'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"),
                R.id.price, "field 'price'", TextView.class);
    }

    /**
     * Has nothing to release, so the fields remain assigned.
     */
    @Override
    public void unbind() {
    }
}
