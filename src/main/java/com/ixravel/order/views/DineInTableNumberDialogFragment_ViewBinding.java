/*
 * Fills the seven BindView fields of DineInTableNumberDialogFragment from the inflated view,
 * looking up each id and casting the view to the field's declared type. A missing id or a view of
 * the wrong type makes the lookup throw at bind time. No reference to the fragment is kept and
 * unbind has an empty body, so the fields stay set after unbind.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    /**
     * The assignments run in a different order from the field declarations, but each one is
     * independent, so the order has no effect.
     */
    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment dineInTableNumberDialogFragment, View view) {
        dineInTableNumberDialogFragment.card = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        dineInTableNumberDialogFragment.skip = (Button) Utils.castView(Utils.findRequiredView(view, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        dineInTableNumberDialogFragment.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        dineInTableNumberDialogFragment.confirm = (Button) Utils.castView(Utils.findRequiredView(view, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        dineInTableNumberDialogFragment.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        dineInTableNumberDialogFragment.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        dineInTableNumberDialogFragment.tableNumber = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", EditText.class);
    }

    /**
     * Empty, so calling it leaves every bound field pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
