package com.ixravel.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import callbacks.ActivityClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorenzo.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * findRequiredView fails when the id is absent from the layout, and the description string names
 * the field or method in that error. The index passed with each listener pairs with the method
 * named in the description: 0 confirm, 1 location, 2 back.
 */
public class PickupBranchActivity_ViewBinding implements Unbinder {
    public PickupBranchActivity_ViewBinding(PickupBranchActivity target, View source) {
        target.slidingPanel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        View view2 = ViewBindingUtils.findRequiredView(R.id.confirm, source, "field 'confirm' and method 'confirm'");
        target.confirm = ViewBindingUtils.castView(view2, R.id.confirm, "field 'confirm'", MaterialButton.class);
        view2.setOnClickListener(new ActivityClickListener(target, 0));
        target.leftLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
        // This id comes from another package's R class, so the layout must use that same id for
        // the title view.
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.title, source, "field 'title'"), org.koin.android.R.id.title, "field 'title'", AppCompatTextView.class);
        target.orderTypeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_label, source, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.orderTypeLocation = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_location, source, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
        View view3 = ViewBindingUtils.findRequiredView(R.id.location, source, "field 'location' and method 'location'");
        target.location = ViewBindingUtils.castView(view3, R.id.location, "field 'location'", FloatingActionButton.class);
        view3.setOnClickListener(new ActivityClickListener(target, 1));
        target.storesList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.stores_list, source, "field 'storesList'"), R.id.stores_list, "field 'storesList'", RecyclerView.class);
        // The back click is bound to left_layout, not to leftLabel, and no field is kept for it.
        ViewBindingUtils.findRequiredView(R.id.left_layout, source, "method 'back'").setOnClickListener(new ActivityClickListener(target, 2));
    }
}
