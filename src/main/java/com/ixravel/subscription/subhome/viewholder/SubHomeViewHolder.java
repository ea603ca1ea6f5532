/*
 * Shows one subscription-plan card. The constructor binds the card's views through ButterKnife,
 * and bindItem fills them with fixed plan text, a formatted price and click handlers. Only the
 * card's click listener uses the value passed in; the text is the same for every row.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

import com.google.android.material.datepicker.m_2;

import callbacks.MapCallbackWrapper;

import java.util.ArrayList;

import formatting.PriceFormatter;

import model.SubHomeListener;

import colors.ColorUtils;

public class SubHomeViewHolder extends RecyclerView.ViewHolder implements SubHomeListener {
    public final Context context;
    public final MapCallbackWrapper presenter;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.item_avg_cal)
    AppCompatTextView averageCal;
    @BindView(R.id.item_days)
    AppCompatTextView days;
    @BindView(R.id.item_name)
    AppCompatTextView itemName;
    @BindView(R.id.item_price)
    AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    AppCompatTextView itemDescription;
    @BindView(R.id.item_order_type)
    AppCompatTextView itemOrderType;
    @BindView(R.id.container)
    ConstraintLayout container;

    public SubHomeViewHolder(Context context, MapCallbackWrapper presenter, View v) {
        super(v);
        // Binding must come first, before any bindItem call reads the annotated view fields.
        ButterKnife.bind(this, v);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Recycling and list changes need no work here; both hooks are empty.
     */
    @Override
    public final void onRecycled() {

    }

    @Override
    public final void onItemsChanged(ArrayList list) {

    }

    @Override
    public final void bindItem(Integer position) {
        averageCal.setText(("3200 avg cal/meal"));
        days.setText(("20 days"));
        String colorHexCode = ColorUtils.getPrimaryColor(context);
        // Html.fromHtml renders the font tag, so only the meal count in brackets appears in the
        // theme's primary colour from ColorUtils.
        itemName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite" + " <font color=" + colorHexCode + ">" + "(40 meals)" + "</font>"));
        itemDescription.setText(("2x meals per day" + "  \u2022  " + "4x weeks" + "  \u2022  " + "for 1x person"));
        itemPrice.setText((PriceFormatter.format(6000.0)));
        // The card container forwards the bound value and this holder to ActionClickListener; the
        // calorie text gets its own listener.
        container.setOnClickListener(new ActionClickListener(14, this, position));
        averageCal.setOnClickListener(new m_2(this, 20));
        itemOrderType.setText(("Delivery and VAT are included"));
    }
}
