package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

/** A combo item card: picture, name (with the added price once chosen) and the chosen tick. */
public class ComboItemListAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.mainCard)
    CardView mainCard;
    @BindView(R.id.imageModifierItem)
    ImageView imageModifierItem;
    @BindView(R.id.mealSizeLabel)
    TextView mealSizeLabel;
    @BindView(R.id.checkSelected)
    ImageView checkSelected;

    public ComboItemListAdapter$ViewHolderData(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
