/*
 * Binds the presenter's store list to rows, reading the list on every call instead of keeping a
 * copy, so a change there shows after the next notify. Which row is marked depends on
 * selectedPosition, which the activity sets.
 */
package com.ixravel.branches;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import branches.presenter.BranchesPresenter;
import branches.presenter.BranchesPresenterImpl;

import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import preferences.AppPreferences;

/** The presenter's stores, in its order; the picked one is marked. */
public class BranchesAdapter extends RecyclerView.Adapter<BranchViewHolder> {
    private final BranchesPresenter presenter;
    /**
     * -1 marks no row; BranchesActivity.setStoreSelected sets it and then refreshes the whole
     * list.
     */
    public int selectedPosition = -1;

    public BranchesAdapter(BranchesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BranchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch, parent, false), presenter);
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        // Assumes the presenter is a BranchesPresenterImpl and reads its stores by position.
        Store store = ((BranchesPresenterImpl) presenter).stores.get(position);
        holder.name.setText(store.getAttributes().getName());
        // The name view's selected state is what marks the picked row.
        holder.name.setSelected(position == selectedPosition);
        holder.info.setText(AppPreferences.getInstance().getTranslation("details", "Details"));
    }

    @Override
    public int getItemCount() {
        return ((BranchesPresenterImpl) presenter).stores.size();
    }
}
