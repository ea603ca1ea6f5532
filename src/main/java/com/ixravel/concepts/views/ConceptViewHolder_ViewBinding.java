/*
 * Fills each bound ConceptViewHolder field from the row view, casting to the declared widget type.
 * A missing or mistyped view throws, so the holder's fields are set before its constructor calls
 * setupFonts.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class ConceptViewHolder_ViewBinding implements Unbinder {

    public ConceptViewHolder_ViewBinding(ConceptViewHolder conceptViewHolder, View view) {
        conceptViewHolder.card = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        conceptViewHolder.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // image and icon use org.koin.android.R ids, unlike the other fields, so the row layout
        // must use those same ids.
        conceptViewHolder.image = (ImageView) Utils.castView(Utils.findRequiredView(view, org.koin.android.R.id.image, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        conceptViewHolder.icon = (ImageView) Utils.castView(Utils.findRequiredView(view, org.koin.android.R.id.icon, "field 'icon'"), org.koin.android.R.id.icon, "field 'icon'", ImageView.class);
        conceptViewHolder.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
