/*
 * Connects the three views of one filter-option row to the fields of
 * FilterOptionsAdapter$ViewHolderData. The constructor looks up the check image, the name text and
 * the row container by id in the inflated row and stores each on the target; unbind does nothing.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class FilterOptionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public FilterOptionsAdapter$ViewHolderData_ViewBinding(FilterOptionsAdapter$ViewHolderData target, View view) {
        target.checkBox = Utils.findRequiredViewAsType(view, R.id.item_check, "field 'checkBox'", ImageButton.class);
        target.filterName = Utils.findRequiredViewAsType(view, R.id.filter_name, "field 'filterName'", AppCompatTextView.class);
        target.containerItem = Utils.findRequiredViewAsType(view, R.id.item_container, "field 'containerItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
