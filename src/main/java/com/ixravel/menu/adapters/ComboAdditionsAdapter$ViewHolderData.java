/*
 * Holds one combo-addition row's root layout. ButterKnife fills it from its @BindView id when the
 * holder is built.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

/** A row of a combo's additions; its content sits in container. */
public class ComboAdditionsAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.container)
    ConstraintLayout container;

    public ComboAdditionsAdapter$ViewHolderData(View itemView) {
        super(itemView);
        // Resolves container from itemView; until this runs the field is null.
        ButterKnife.bind(this, itemView);
    }
}
