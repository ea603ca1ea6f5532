/*
 * Backs a list of car choices with one row layout used two ways, chosen by kind: 0 expects
 * CarMaker items, and any other kind expects colour strings. A tap reports the row's item to the
 * listener of the dialog given as callback. That dialog must be a CarMakerDialog for makers and a
 * ColorDialog for colours. Items and callback are untyped, so a mismatch throws ClassCastException
 * at bind or tap time.
 */
package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.lorenzo.android.R;

import java.util.List;

import car.dialogs.CarMakerDialog;
import car.dialogs.ColorDialog;
import text.StringUtils;

/** The rows of a car picker: makers (kind 0, logo and name) or colours (kind 1, a swatch); a tap picks the row's item. */
public class CarAttributeAdapter extends RecyclerView.Adapter<CarAttributeAdapter.ViewHolder> {
    public final Context context;
    /**
     * The caller's list itself is held, not a copy, so later changes to it show up in the count
     * and the bound rows.
     */
    public final List items;
    public final Object callback;
    public final int kind;

    public CarAttributeAdapter(Context context, List items, Object callback, int kind) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.kind = kind;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_attribute, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = items.get(position);
        if (kind == 0) {
            CarMaker maker = (CarMaker) item;
            holder.name.setText(maker.attributes.name);
            if (maker.attributes.imageUri != null) {
                Glide.with(context).load(StringUtils.getImageUrl(maker.attributes.imageUri)).into(holder.image);
            }
            // Makers are reported with null as the second argument.
            holder.itemView.setOnClickListener(v -> ((CarMakerDialog) callback).listener.onCarMakerSelected(maker, null));
        } else {
            String color = (String) item;
            holder.name.setText(color);
            // Any '#' is stripped and one is prefixed, so "FF0000" and "#FF0000" both become
            // "#FF0000". Color.parseColor throws IllegalArgumentException for text that is not a
            // valid colour.
            holder.image.setImageDrawable(new ColorDrawable(Color.parseColor("#" + color.replace("#", ""))));
            holder.itemView.setOnClickListener(v -> ((ColorDialog) callback).listener.onColorSelected(color));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and name views once per row view. The image shows a maker logo or a
     * colour swatch, depending on kind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
