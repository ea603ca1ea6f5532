/*
 * Lists a combo's modifier items as cards sized from the current screen width on every bind, each
 * with a localized name, a highlighted surcharge and check mark when selected, and an image loaded
 * through Glide. Taps go to a ModifierItemClickListener that receives this adapter, the item and
 * its position.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import menu.MenuPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import listeners.ModifierItemClickListener;

import formatting.PriceFormatter;
import text.StringUtils;

import com.bumptech.glide.request.RequestOptions;

import preferences.AppPreferences;
import settings.LocaleManager;

public final class ComboItemsAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Not final, so the list can be replaced after construction; binding and getItemCount both
     * read it.
     */
    public List<ComponentModifierItem> items;
    public final MenuPresenter selectionHandler;
    public final int columnCount;
    

    public ComboItemsAdapter(Activity activity, ArrayList<ComponentModifierItem> items
            , MenuPresenter selectionHandler,int columnCount) {
        this.items = items;
        this.activity = activity;
        this.selectionHandler = selectionHandler;
        this.columnCount=columnCount;
    }

    /**
     * Picks a translation by case-insensitive language code: en-us gives English, fr gives French,
     * and any other code falls back to Arabic.
     */
    public String getLocalizedText(String language, Translated translated) {
        if (language.equalsIgnoreCase("en-us"))
            return translated.getEnglish();
        else if (language.equalsIgnoreCase("fr"))
            return translated.getFrench();
        else
            return translated.getArabic();

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int idx) {
        final ComboItemListAdapter$ViewHolderData vh = (ComboItemListAdapter$ViewHolderData) viewHolder;
        final ComponentModifierItem modifierItem = items.get(idx);


        // Starts as zero metrics; if reading the display throws, the exception is printed and
        // binding goes on.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity != null) {
            try {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Three cards per row; each card is a seventh taller than it is wide
        int deviceWidth = (displayMetrics.widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.pixel_40))/3;
        // Example: with 1080 px of width and the dimension at 60 px, width is (1080-60)/3 = 340
        // and height 340/7 + 340 = 48 + 340 = 388.
        int deviceHeight = (deviceWidth/7)+deviceWidth;
        vh.mainCard.getLayoutParams().width=deviceWidth;
        vh.mainCard.getLayoutParams().height=deviceHeight;
        vh.imageModifierItem.getLayoutParams().width=deviceWidth;
        // The image takes 60% of the card height, truncated: 388 * 0.6 = 232.8 becomes 232.
        vh.imageModifierItem.getLayoutParams().height= (int) ((double) deviceHeight *.6);

        String price = "";
        // Only selected items show the check mark and a price; a zero price adds nothing, though
        // the name still goes through HTML parsing.
        if (modifierItem.selected) {
            if (modifierItem.price != 0)
                price = "(<font color='" + AppPreferences.getInstance().getPrimaryColor() + "'>+" + PriceFormatter.formatPrice(modifierItem.price) + "</font>)";

            vh.mealSizeLabel.setText(Html.fromHtml(getLocalizedText(LocaleManager.getInstance().getLanguage(),
                    modifierItem.name) + " " + price), TextView.BufferType.SPANNABLE);
            vh.checkSelected.setVisibility(View.VISIBLE);
        } else {
            // Unselected items get plain text, replacing any styled price left on a recycled
            // holder.
            vh.mealSizeLabel.setText(getLocalizedText(LocaleManager.getInstance().getLanguage(), modifierItem.name));
            vh.checkSelected.setVisibility(View.GONE);
        }

        // Items without an image or using the default image path skip loading and show the
        // placeholder directly.
        if (modifierItem.image != null && !modifierItem.image.contains("default-image.png")) {
            String url = StringUtils.getImageUrl(modifierItem.image);
            Glide.with(activity).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).placeholder(R.drawable.imagepicker_image_placeholder).error(R.drawable.imagepicker_image_placeholder).listener(new ComboItemImageListener(vh)).into(vh.imageModifierItem);
        } else {
            vh.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        }

        // A fresh listener on each bind ties the current item and position to this card.
        vh.mainCard.setOnClickListener(new ModifierItemClickListener(this,modifierItem,idx,1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComboItemListAdapter$ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
