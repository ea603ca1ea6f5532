/*
 * ViewHolder for one filter option's row, binding its check button, name text and container
 * through ButterKnife.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

/** One filter option's row: its check and name. */
public final class FilterOptionsAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.item_check)
    ImageButton checkBox;
    @BindView(R.id.filter_name)
    AppCompatTextView filterName;
    @BindView(R.id.item_container)
    ConstraintLayout containerItem;

    /**
     * ButterKnife.bind fills the three package-private fields by id from this row view; a required
     * id that is missing makes bind throw.
     */
    public FilterOptionsAdapter$ViewHolderData(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
