/*
 * Shows one address row: its label, first line and a delete button. The constructor looks up the
 * three child views once, and bind fills them for each address. Editable lists show the delete
 * button; other lists hide it.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Address;
import com.lorenzo.android.R;

import app.account.callbacks.AccountCallback;

/**
 * One bookmarked address: its label and first line, and on editable lists a delete button that asks
 * before deleting.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final AccountCallback listener;
    public final boolean editable;
    final TextView label;
    final TextView line;
    final View delete;

    public LocationViewHolder(View itemView, AccountCallback listener, boolean editable) {
        super(itemView);
        this.listener = listener;
        this.editable = editable;
        label = itemView.findViewById(R.id.address_label);
        line = itemView.findViewById(R.id.address_line);
        delete = itemView.findViewById(R.id.delete_address);
    }

    public void bind(Address address) {
        String name = address.getAttributes().getLabel();
        // A null label is shown as empty text.
        label.setText(name == null ? "" : name);
        line.setText(address.getAttributes().getLine1());
        // The listener is still attached when the button is hidden; a GONE view gets no taps.
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new androidx.appcompat.widget.c_2(0, address, this));
    }
}
