/*
 * Binds one home page item card and wires its tap to the presenter's view. The constructor looks
 * up the five child views once. show, called from the subclasses' bind methods, fills them for
 * each item: the localized name, the selected price, a struck-through list price shown only when
 * it is higher, and an out-of-stock label tied to the stored store id. A tap opens the item by
 * category id and item id through MenuPresenterImpl's view.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lorenzo.android.R;

import java.util.List;

import formatting.PriceFormatter;
import menu.MenuPresenter;
import menu.MenuPresenterImpl;
import preferences.AppPreferences;
import settings.LocaleManager;

/** A home page item card (favourite, popular or recent): picture, name, price, the list price struck through when higher; a tap opens the item. */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MenuPresenter data;
    final ImageView image;
    final TextView name;
    final TextView price;
    final TextView listPrice;
    final TextView outOfStock;

    public MenuItemViewHolder(Context context, View view, MenuPresenter data) {
        super(view);
        this.context = context;
        this.data = data;
        image = view.findViewById(R.id.item_image);
        name = view.findViewById(R.id.item_name);
        price = view.findViewById(R.id.item_price);
        listPrice = view.findViewById(R.id.item_list_price);
        outOfStock = view.findViewById(R.id.item_out_of_stock);
    }

    /** Shows the item; out of stock when the selected store is among its out-of-stock locations. */
    void show(MenuItem item, List<String> outOfStockLocations, double itemPrice, double selectedPrice) {
        name.setText(item.getName(LocaleManager.getInstance().getLanguage()));
        price.setText(PriceFormatter.formatPrice(selectedPrice));
        listPrice.setText(PriceFormatter.formatPrice(itemPrice));
        // The strike-through flag is ORed into the existing paint flags so any other flags stay.
        // Visibility then follows the prices: list 12.5 against selected 10.0 shows it, while 10.0
        // against 10.0 hides it.
        listPrice.setPaintFlags(listPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        listPrice.setVisibility(itemPrice > selectedPrice ? View.VISIBLE : View.GONE);
        String storeId = AppPreferences.getStoreId();
        outOfStock.setText(AppPreferences.getInstance().getTranslation("out_of_stock", "Out of stock"));
        // With no store chosen (a null id), the label stays hidden whatever the location list
        // holds.
        outOfStock.setVisibility(storeId != null && outOfStockLocations.contains(storeId) ? View.VISIBLE : View.GONE);
        Glide.with(context).load(item.getImage()).into(image);
        // A missing category id becomes an empty string, so the click always passes a non-null id.
        String categoryId = item.getAttributes().getCategoryId() == null ? "" : item.getAttributes().getCategoryId();
        // Holders are recycled, so setting the listener on each show replaces the previous item's
        // tap. data must be a MenuPresenterImpl here, because the cast depends on it.
        itemView.setOnClickListener(v -> ((MenuPresenterImpl) data).view.openMenuItemById(categoryId, item.getId()));
    }
}
