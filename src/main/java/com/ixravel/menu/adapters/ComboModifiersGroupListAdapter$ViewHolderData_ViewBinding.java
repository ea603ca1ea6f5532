package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

public class ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder {

    /**
     * Resource ids differ from field names for minimumMaximum (R.id.minimum_maximum) and
     * recyclerView (R.id.recycler_view); renaming either side must keep these pairs and the quoted
     * field strings matching.
     */
    public ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding(final
                                                                     com.ixravel.menu.adapters.ComboModifiersGroupListAdapter$ViewHolderData target, View source) {


        target.name = u2.c_2.a(u2.c_2.b(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.minimumMaximum = u2.c_2.a(u2.c_2.b(R.id.minimum_maximum, source, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        target.select = u2.c_2.a(u2.c_2.b(R.id.select, source, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        target.recyclerView = u2.c_2.a(u2.c_2.b(R.id.recycler_view, source, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    }
}
