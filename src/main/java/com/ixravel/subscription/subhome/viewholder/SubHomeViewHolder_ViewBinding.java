package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import binding.ViewBindingUtils;

/**
 * Fills the eight view fields of SubHomeViewHolder from the row view by id. The item_sub_home
 * layout inflated by HomeItemsAdapter must contain every one of these ids, each with the view type
 * it is cast to. Renaming an id or changing a view's type in that layout means changing the
 * matching line here.
 */
public class SubHomeViewHolder_ViewBinding implements Unbinder {
    public SubHomeViewHolder_ViewBinding(SubHomeViewHolder target, View view) {
        target.itemImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_image, view, "field 'itemImage'"), R.id.item_image, "field 'itemImage'", ImageView.class);
        target.averageCal = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_avg_cal, view, "field 'averageCal'"), R.id.item_avg_cal, "field 'averageCal'", AppCompatTextView.class);
        target.days = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_days, view, "field 'days'"), R.id.item_days, "field 'days'", AppCompatTextView.class);
        target.itemName = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_name, view, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        target.itemPrice = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_price, view, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        target.itemDescription = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_description, view, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        target.itemOrderType = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_order_type, view, "field 'itemOrderType'"), R.id.item_order_type, "field 'itemOrderType'", AppCompatTextView.class);
        target.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }
}
