package com.ixravel.branches;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import branches.presenter.BranchClickListener;
import branches.presenter.BranchesPresenter;

import com.lorenzo.android.R;

/** A branch row: tapping it picks the branch on the map, its info button shows the branch's details. */
public class BranchViewHolder extends RecyclerView.ViewHolder {
    public final BranchesPresenter presenter;
    public final TextView name;
    public final TextView info;

    public BranchViewHolder(View itemView, BranchesPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        name = itemView.findViewById(R.id.branch_name);
        info = itemView.findViewById(R.id.branch_info);
        itemView.setOnClickListener(new BranchClickListener(this, 0));
        info.setOnClickListener(new BranchClickListener(this, 1));
    }
}
