/*
 * Fills the details row from a MenuItem: the localized name, the description and the store price.
 * It adds one size card per size modifier and, for combos, one three-column grid of choices per
 * component of the size the presenter reports as selected. Both containers are cleared on every
 * bind, so rebinding never stacks views.
 */
package com.ixravel.menu.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.menu.adapters.ComboItemsAdapter;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.lorenzo.android.R;

import formatting.PriceFormatter;
import json.JsonMapper;
import menu.MenuPresenter;
import menu.MenuPresenterImpl;
import preferences.AppPreferences;
import settings.LocaleManager;

/** The item's name, description and price, a card per size (the chosen one outlined) and a list per combo component of the chosen size. */
public class MenuItemDetailsViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MenuPresenter presenter;
    public final RecyclerView.Adapter adapter;
    public final TextView name;
    public final TextView description;
    public final TextView price;
    public final LinearLayout sizesContainer;
    public final LinearLayout comboContainer;

    public MenuItemDetailsViewHolder(View view, MenuPresenter presenter, RecyclerView.Adapter adapter) {
        super(view);
        this.context = view.getContext();
        this.presenter = presenter;
        this.adapter = adapter;
        name = view.findViewById(R.id.name);
        description = view.findViewById(R.id.description);
        price = view.findViewById(R.id.price);
        sizesContainer = view.findViewById(R.id.sizes_container);
        comboContainer = view.findViewById(R.id.combo_container);
    }

    public void bind(MenuItem item) {
        // Fetched once so the name and every size label use the same language.
        String language = LocaleManager.getInstance().getLanguage();
        name.setText(item.getName(language));
        description.setText(item.getAttributes().getDescription());
        price.setText(PriceFormatter.formatPrice(item.getPrice(AppPreferences.getStoreId())));
        sizesContainer.removeAllViews();
        for (ModifierItem size : item.getSizes().getModifierItems()) {
            MaterialCardView card = (MaterialCardView) LayoutInflater.from(context).inflate(R.layout.item_size_card, sizesContainer, false);
            // Each card carries its size id as its tag, while all cards get the same kind of
            // listener built only from this holder.
            card.setTag(size.getId());
            ((TextView) card.findViewById(R.id.size_name)).setText(size.getAttributes().getTranslatedName().getValue(language));
            ((TextView) card.findViewById(R.id.size_price)).setText("+" + PriceFormatter.formatPrice(size.getAttributes().getPrice()));
            card.setStrokeColor(JsonMapper.getPrimaryColor(context));
            // Only the selected size gets a 2dp outline. The rest get width 0, which hides the
            // stroke color set above.
            card.setStrokeWidth(size.getAttributes().isSelected() ? JsonMapper.dpToPx(2, context) : 0);
            card.setOnClickListener(new SizeSelectionClickListener(this));
            sizesContainer.addView(card);
        }
        // Hides the row when the item has no sizes.
        sizesContainer.setVisibility(item.getSizes().getModifierItems().isEmpty() ? View.GONE : View.VISIBLE);
        comboContainer.removeAllViews();
        // This index picks the combo entry. The cast requires the presenter to be a
        // MenuPresenterImpl.
        int size = ((MenuPresenterImpl) presenter).getSelectedSizeIndex();
        // Bounds the index: with two combo entries, index 2 shows no grids.
        if (item.isCombo && size < item.combo.size()) {
            Context activity = context;
            // Walks down ContextWrapper base contexts until an Activity appears, because
            // ComboItemsAdapter takes an Activity. The loop also stops at any context that is not
            // a wrapper.
            while (!(activity instanceof Activity) && activity instanceof ContextWrapper) {
                activity = ((ContextWrapper) activity).getBaseContext();
            }
            for (MenuItemComponents component : item.combo.get(size).components) {
                RecyclerView list = new RecyclerView(context);
                // Three columns, the same count passed to the adapter.
                list.setLayoutManager(new GridLayoutManager(context, 3));
                list.setAdapter(new ComboItemsAdapter((Activity) activity, component.items, presenter, 3));
                comboContainer.addView(list);
            }
        }
    }
}
