package com.ixravel.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import binding.ViewBindingUtils;

/**
 * Binds the seven views of fragment_dialog_filter_home onto the fragment by id. card comes from
 * category_image_card, the view that both the show and dismiss animations run on. Renaming that id
 * in the layout means changing it here too.
 */
public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {
    public FilterOptionsDialogFragment_ViewBinding(FilterOptionsDialogFragment target, View view) {
        target.container = (ConstraintLayout)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.card = (CardView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.category_image_card, view, "field 'card'"), R.id.category_image_card, "field 'card'", CardView.class);
        target.apply = (AppCompatTextView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.apply, view, "field 'apply'"), R.id.apply, "field 'apply'", AppCompatTextView.class);
        target.filtersList = (RecyclerView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.list_filters, view, "field 'filtersList'"), R.id.list_filters, "field 'filtersList'", RecyclerView.class);
        target.showFollowing = (AppCompatTextView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.show_following, view, "field 'showFollowing'"), R.id.show_following, "field 'showFollowing'", AppCompatTextView.class);
        target.listLayout = (CardView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.list_layout, view, "field 'listLayout'"), R.id.list_layout, "field 'listLayout'", CardView.class);
        target.polygon = (ImageView)ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.polygon, view, "field 'polygon'"), R.id.polygon, "field 'polygon'", ImageView.class);
    }
}
