/*
 * Assigns the four header views of a modifier group row to its holder by id, checking each view's
 * type as it goes.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder {

    public ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding(final
                                                                     com.ixravel.menu.adapters.ComboModifiersGroupListAdapter$ViewHolderData target, View source) {


        // findRequiredView throws if the id is absent and castView throws if the view is not the
        // requested class, so a layout change fails at bind time rather than later.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.minimumMaximum = Utils.castView(Utils.findRequiredView(source, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        target.select = Utils.castView(Utils.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        // The nested list must be an androidx RecyclerView for this cast to pass.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
