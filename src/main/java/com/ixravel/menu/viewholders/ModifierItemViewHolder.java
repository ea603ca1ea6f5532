/*
 * Holds ButterKnife-bound views for a modifier row: the tick inside its own frame, the picture,
 * the combined name-and-price text, the quantity text with its container and buttons, and a
 * clickable layout. It binds no data itself, so whoever uses it sets the text and the listeners.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

/** The older modifier row: the same views, with the stepper buttons as minus and plus. */
public class ModifierItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.check)
    public ImageView check;
    @BindView(R.id.check_layout)
    public FrameLayout checkLayout;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.modifierNameAndPrice)
    public TextView modifierNameAndPrice;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.quantity_container)
    public ConstraintLayout quantityContainer;
    @BindView(R.id.quantityDown)
    public ImageButton minus;
    @BindView(R.id.quantityUp)
    public ImageButton plus;
    @BindView(R.id.clickable_layout)
    public LinearLayout clickableLayout;

    public ModifierItemViewHolder(View itemView) {
        super(itemView);
        // Populates every @BindView field from itemView. Each id must exist in the inflated
        // layout, or binding fails.
        ButterKnife.bind(this, itemView);
    }
}
