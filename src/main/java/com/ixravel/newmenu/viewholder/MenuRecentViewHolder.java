/*
 * Holds a recently ordered item card. The view lookups and binding all come from
 * MenuItemViewHolder, and bind only forwards its arguments to show.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import menu.MenuPresenter;

/** A recent item on the home page. */
public final class MenuRecentViewHolder extends MenuItemViewHolder {
    public MenuRecentViewHolder(Context context, View view, MenuPresenter data) {
        super(context, view, data);
    }

    /**
     * The ArrayList is handed to show as the List of store ids where the item is out of stock.
     */
    public void bind(MenuItem item, ArrayList<String> outOfStockLocations, double itemPrice, double selectedPrice) {
        show(item, outOfStockLocations, itemPrice, selectedPrice);
    }
}
