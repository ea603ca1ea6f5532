package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row for one modifier group: name, selection hint, selected/maximum count and a nested list of
 * the group's items.
 */
public class ComboModifiersGroupListAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView
    TextView name;
    @BindView
    TextView select;
    @BindView
    TextView minimumMaximum;
    @BindView
    RecyclerView recyclerView;

    public ComboModifiersGroupListAdapter$ViewHolderData(View itemView) {
        super(itemView);
        ButterKnife.a(itemView, this);
    }
}
