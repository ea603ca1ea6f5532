package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import binding.ViewBindingUtils;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment dineInTableNumberDialogFragment, View view) {
        dineInTableNumberDialogFragment.card = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        dineInTableNumberDialogFragment.skip = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.skip, view, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        dineInTableNumberDialogFragment.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        dineInTableNumberDialogFragment.confirm = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm, view, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        dineInTableNumberDialogFragment.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        dineInTableNumberDialogFragment.subtitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.subtitle, view, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        // The layout id is table_number but the field is tableNumber. The text argument names the
        // field so that errors point at the Java name.
        dineInTableNumberDialogFragment.tableNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.table_number, view, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", EditText.class);
    }
}
