/*
 * Holds the header views of one modifier group row: name, rule text, counter and nested list.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

public class ComboModifiersGroupListAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.minimum_maximum)
    TextView minimumMaximum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public ComboModifiersGroupListAdapter$ViewHolderData(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the annotated fields from itemView; they are package-private so
        // the binding class in this package can assign them.
        ButterKnife.bind(this, itemView);
    }
}
