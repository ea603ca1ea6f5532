/*
 * Connects the seven @BindView fields of FilterOptionsDialogFragment to the inflated dialog
 * layout. The constructor finds each view by id, checks it against the declared type and stores
 * it; ButterKnife's findRequiredViewAsType throws, naming the quoted field, when an id is missing.
 * The card and filter list found here are the ones the fragment animates and fills.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {
    public FilterOptionsDialogFragment_ViewBinding(FilterOptionsDialogFragment target, View view) {
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ConstraintLayout.class);
        // The card is the view that both the open and close animations run on.
        target.card = Utils.findRequiredViewAsType(view, R.id.category_image_card, "field 'card'", CardView.class);
        target.apply = Utils.findRequiredViewAsType(view, R.id.apply, "field 'apply'", AppCompatTextView.class);
        target.filtersList = Utils.findRequiredViewAsType(view, R.id.list_filters, "field 'filtersList'", RecyclerView.class);
        target.showFollowing = Utils.findRequiredViewAsType(view, R.id.show_following, "field 'showFollowing'", AppCompatTextView.class);
        target.listLayout = Utils.findRequiredViewAsType(view, R.id.list_layout, "field 'listLayout'", CardView.class);
        target.polygon = Utils.findRequiredViewAsType(view, R.id.polygon, "field 'polygon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
