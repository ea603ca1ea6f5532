/*
 * Wires PickupBranchActivity's views from a root view. Each field's view is looked up by id,
 * required to exist and cast to the field's declared type. The confirm, location and left_layout
 * views get ActivityClickListener instances numbered 0, 1 and 2. The description strings appear
 * only in the exception thrown when a view is missing or has the wrong type.
 */
package com.ixravel.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listeners.ActivityClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorenzo.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PickupBranchActivity_ViewBinding implements Unbinder {
    public PickupBranchActivity_ViewBinding(PickupBranchActivity target, View source) {
        target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
        target.confirm = Utils.castView(view2, R.id.confirm, "field 'confirm'", MaterialButton.class);
        // The description for this view names method 'confirm', paired here with listener index 0.
        // Location gets index 1 and left_layout index 2, matching the methods named in their own
        // descriptions.
        view2.setOnClickListener(new ActivityClickListener(target, 0));
        target.leftLabel = Utils.castView(Utils.findRequiredView(source, R.id.left_label, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
        // The title id comes from org.koin.android.R rather than the app's R class, so the layout
        // must use that id for the binding to succeed.
        target.title = Utils.castView(Utils.findRequiredView(source, org.koin.android.R.id.title, "field 'title'"), org.koin.android.R.id.title, "field 'title'", AppCompatTextView.class);
        target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.orderTypeLocation = Utils.castView(Utils.findRequiredView(source, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
        View view3 = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'location'");
        target.location = Utils.castView(view3, R.id.location, "field 'location'", FloatingActionButton.class);
        view3.setOnClickListener(new ActivityClickListener(target, 1));
        target.storesList = Utils.castView(Utils.findRequiredView(source, R.id.stores_list, "field 'storesList'"), R.id.stores_list, "field 'storesList'", RecyclerView.class);
        // left_layout has no field; it is looked up only to attach the listener for the 'back'
        // method, and the lookup still fails if the view is absent.
        Utils.findRequiredView(source, R.id.left_layout, "method 'back'").setOnClickListener(new ActivityClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
