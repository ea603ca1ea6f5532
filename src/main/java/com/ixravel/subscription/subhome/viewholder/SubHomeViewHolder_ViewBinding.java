/*
 * Fills the eight @BindView fields of SubHomeViewHolder. The constructor looks up each view by id
 * in the card layout, checks its type and stores it on the holder. ButterKnife's
 * findRequiredViewAsType throws when an id is absent, and the quoted field name goes into that
 * error; unbind clears nothing, so the holder keeps its references.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class SubHomeViewHolder_ViewBinding implements Unbinder {
    public SubHomeViewHolder_ViewBinding(SubHomeViewHolder target, View view) {
        target.itemImage = Utils.findRequiredViewAsType(view, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.averageCal = Utils.findRequiredViewAsType(view, R.id.item_avg_cal, "field 'averageCal'", AppCompatTextView.class);
        target.days = Utils.findRequiredViewAsType(view, R.id.item_days, "field 'days'", AppCompatTextView.class);
        target.itemName = Utils.findRequiredViewAsType(view, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(view, R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        target.itemDescription = Utils.findRequiredViewAsType(view, R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        target.itemOrderType = Utils.findRequiredViewAsType(view, R.id.item_order_type, "field 'itemOrderType'", AppCompatTextView.class);
        // The container is the view that bindItem later gives the card click listener.
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
