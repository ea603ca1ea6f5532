/*
 * Serves a RecyclerView in one of two fixed modes chosen by the constructor: a list of
 * FilterOption rows with a checkbox image, or a list of Integer values each shown through a
 * SubHomeViewHolder. The viewType field decides, in every override, which layout to inflate and
 * which holder and item types to cast to, so the list and callback passed in must match the
 * constructor used. The list is kept by reference, so a caller that edits it must then notify the
 * adapter.
 */
package com.ixravel.subscription.subhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickListener;

import com.lorenzo.android.R;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import callbacks.MapCallbackWrapper;

import java.util.ArrayList;
import java.util.List;

import model.FilterOption;
import listeners.FilterSelectionListener;

public final class HomeItemsAdapter extends RecyclerView.Adapter {
    // 0: filter options list, 1: subscription home items
    public final int viewType;
    public final Context context;
    /**
     * Held as Object because the two modes store different listener types; only the item mode
     * casts it back, to MapCallbackWrapper.
     */
    public final Object callback;
    public final List items;

    /**
     * Item-mode constructor: each element of items must be an Integer, because binding casts it.
     */
    public HomeItemsAdapter(FragmentActivity context, MapCallbackWrapper callback, ArrayList items) {
        super();
        this.viewType = 1;
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList)this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int currentPosition = position;

        switch (this.viewType) {
            case 0: {
                FilterOptionsAdapter$ViewHolderData holder = (FilterOptionsAdapter$ViewHolderData)viewHolder;
                FilterOption data = (FilterOption)this.items.get(position);

                holder.filterName.setText(data.name);

                if (data.selected) {
                    holder.checkBox.setImageResource(R.drawable.ic_checked_checkbox);
                } else {
                    holder.checkBox.setImageResource(R.drawable.ic_unchecked_checkbox_svg);
                }

                // Tapping anywhere on the row hands the adapter, this option and its position to
                // ItemClickListener.
                holder.containerItem.setOnClickListener(new ItemClickListener(this, data, currentPosition, 8));
                break;
            }
            default: {
                SubHomeViewHolder holder = (SubHomeViewHolder)viewHolder;
                ArrayList list = (ArrayList)this.items;

                // The Integer stored at this position, not the position itself, is what bindItem
                // receives.
                if (list.size() != 0) {
                    holder.bindItem((Integer) list.get(position));
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType field, not the viewType argument, picks the layout, so every row of one
        // adapter uses the same layout and holder.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_option, parent, false);
                return new FilterOptionsAdapter$ViewHolderData(view);
            }
            default: {
                MapCallbackWrapper callback = (MapCallbackWrapper) this.callback;
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_home, parent, false);

                Context context = this.context;
                return new SubHomeViewHolder(context, callback, view);
            }
        }
    }

    public HomeItemsAdapter(FragmentActivity context, ArrayList items, FilterSelectionListener callback) {
        super();
        this.viewType = 0;
        this.items = items;
        this.context = context;
        this.callback = callback;
    }
}
