package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;

import u2.c_2;

public class ConceptViewHolder_ViewBinding implements Unbinder {

    public ConceptViewHolder_ViewBinding(ConceptViewHolder conceptViewHolder, View view) {
        conceptViewHolder.card = (MaterialCardView) c_2.a(c_2.b(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        conceptViewHolder.container = (ConstraintLayout) c_2.a(c_2.b(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // image and icon use ids from org.koin.android.R, while card, container and name use the
        // app's R.
        conceptViewHolder.image = (ImageView) c_2.a(c_2.b(org.koin.android.R.id.image, view, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        conceptViewHolder.icon = (ImageView) c_2.a(c_2.b(org.koin.android.R.id.icon, view, "field 'icon'"), org.koin.android.R.id.icon, "field 'icon'", ImageView.class);
        conceptViewHolder.name = (TextView) c_2.a(c_2.b(R.id.name, view, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }
}
