/*
 * Finds the order complete screen's title, message and order button and assigns them to the
 * activity's fields. findRequiredViewAsType fails when a view is missing or of another type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
