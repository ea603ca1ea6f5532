/*
 * Binds one row of a pickup or dine-in store list. bind hides null rows and clears their tap.
 * Otherwise it fills in the name, distance and comma-joined facility names, shades the selected
 * row, and sends taps to the presenter with the row's position and the dineIn flag fixed at
 * construction.
 */
package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import java.util.ArrayList;
import java.util.Locale;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import preferences.AppPreferences;

/** One store of the pickup or dine-in list: name, distance and facilities; a tap selects it. */
public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public final OrderTypePresenter presenter;
    public final boolean dineIn;
    final TextView name;
    final TextView distance;
    final TextView facilities;

    public StoreViewHolder(OrderTypePresenter presenter, boolean dineIn, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.dineIn = dineIn;
        name = itemView.findViewById(R.id.store_name);
        distance = itemView.findViewById(R.id.store_distance);
        facilities = itemView.findViewById(R.id.store_facilities);
    }

    /** A null store is one of the blank rows after the list. */
    public void bind(Store store, boolean selected) {
        // INVISIBLE rather than GONE keeps a blank row's space. Clearing the listener first stops
        // a recycled holder from keeping the tap of a store it showed before.
        itemView.setVisibility(store == null ? View.INVISIBLE : View.VISIBLE);
        itemView.setOnClickListener(null);
        if (store == null) {
            return;
        }
        name.setText(store.getAttributes().getName());
        Double km = store.getAttributes().getDistance();
        // Locale.US keeps a dot as the decimal mark, so 2.36 becomes "2.4" followed by the
        // translated unit. With no distance, the text is empty.
        distance.setText(km == null ? "" : String.format(Locale.US, "%.1f %s", km, AppPreferences.getInstance().getTranslation("km", "km")));
        ArrayList<String> names = new ArrayList<>();
        for (Facility facility : store.getFacilities()) {
            names.add(facility.getName());
        }
        // An empty facility list gives empty text.
        facilities.setText(String.join(", ", names));
        itemView.setSelected(selected);
        itemView.setBackgroundColor(selected ? Color.parseColor("#1F000000") : Color.TRANSPARENT);
        // The adapter position is read at tap time, so it is the row's current position. The
        // presenter must be an OrderTypePresenterImpl for the cast.
        itemView.setOnClickListener(v -> ((OrderTypePresenterImpl) presenter).onStoreClicked(getAdapterPosition(), dineIn));
    }
}
