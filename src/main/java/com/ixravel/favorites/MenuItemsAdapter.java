/*
 * Shows the presenter's menuItems as rows giving the name in the current language, the quantity as
 * "Nx" and the line total. The presenter is untyped, but every use casts it to PaymentPresenter.
 * Its menuItems list sets the row count, and unitPrices is read at the same position, so the two
 * lists must stay in step.
 */
package com.ixravel.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lorenzo.android.R;

import formatting.PriceFormatter;
import presenter.PaymentPresenter;
import settings.LocaleManager;

/**
 * The ordered items of a checkout (kind 1): name, quantity and line price (the cart line's unit price with
 * its choices) of each item the payment presenter read from the cart.
 */
public final class MenuItemsAdapter extends RecyclerView.Adapter<MenuItemsAdapter.Holder> {
    public final Object presenter;
    public final int kind;

    public MenuItemsAdapter(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = ((PaymentPresenter) presenter).menuItems.get(position);
        int quantity = item.getAttributes().getQuantity();
        holder.name.setText(item.getName(LocaleManager.getInstance().getLanguage()));
        holder.quantity.setText(quantity + "x");
        // The line total is unit price times quantity: a unit price of 250 with quantity 3 shows
        // formatPrice(750).
        holder.price.setText(PriceFormatter.formatPrice(((PaymentPresenter) presenter).unitPrices.get(position) * quantity));
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows the presenter's current list. Rows still redraw
        // only when the adapter is notified.
        return ((PaymentPresenter) presenter).menuItems.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView quantity;
        final TextView price;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            quantity = view.findViewById(R.id.item_quantity);
            price = view.findViewById(R.id.item_price);
        }
    }
}
