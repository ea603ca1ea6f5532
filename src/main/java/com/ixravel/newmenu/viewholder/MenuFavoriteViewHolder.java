package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.ArrayList;

import menu.MenuPresenter;
import menu.MenuPresenterImpl;

/** A favourite on the home page: the item the adapter has just read for it (the presenter's currentMenuItem). */
public final class MenuFavoriteViewHolder extends MenuItemViewHolder {
    public MenuFavoriteViewHolder(Context context, View view, MenuPresenter data) {
        super(context, view, data);
    }

    public void bind(Favorite favorite, ArrayList<String> outOfStockLocations, double itemPrice, double selectedPrice) {
        show(((MenuPresenterImpl) data).currentMenuItem, outOfStockLocations, itemPrice, selectedPrice);
    }
}
