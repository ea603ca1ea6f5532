/*
 * Row view holder for the concept list. It binds its views and sets the name font once, at
 * construction. Then each bindConcept call restyles the card for the selected or unselected state,
 * attaches a click listener, and loads the logo drawable by name from the app package. Its
 * ConceptsView methods other than setPresenter and setupFonts are empty.
 */
package com.ixravel.concepts.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Concept;

import concepts.ConceptsPresenter;
import concepts.ConceptsView;

import app.data2.FontProvider;

import app.order.ConceptClickListener;

import json.JsonMapper;

public class ConceptViewHolder extends RecyclerView.ViewHolder implements ConceptsView {

    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;

    /**
     * Used for colors, dp conversion and the resource lookup in bindConcept.
     */
    public final Context context;

    public ConceptsPresenter presenter;

    public ConceptViewHolder(Context mContext, ConceptsPresenter presenter, View view){
        super(view);
        // Binding has to happen before setupFonts, which uses the name view.
        ButterKnife.bind(this, view);
        this.context = mContext;
        this.presenter = presenter;

        setupFonts();
    }

    public final void bindConcept(Concept concept, boolean selected){

        // Selected rows get a 2dp stroke in the primary color and a visible icon. Others get a 1dp
        // gray stroke and a hidden icon, which resets holders that were recycled from a selected
        // row.
        if (selected){
            card.setStrokeColor(JsonMapper.getPrimaryColor(context));
            card.setStrokeWidth(JsonMapper.dpToPx(2, context));
            icon.setVisibility(View.VISIBLE);
        } else {
            card.setStrokeColor(Color.parseColor("#BEBEBE"));
            card.setStrokeWidth(JsonMapper.dpToPx(1, context));
            icon.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind; code 10 is passed through to
        // ConceptClickListener.
        container.setOnClickListener(new ConceptClickListener(this, 10));

        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable matches the logo name, and getDrawable(0) then
        // throws Resources.NotFoundException.
        final int resourceId = resources.getIdentifier(concept.getLogo(), "drawable",
                context.getPackageName());
        image.setImageDrawable(resources.getDrawable(resourceId));

        name.setText(concept.getLabel());

    }

    /**
     * The empty ConceptsView methods do nothing for a single row.
     */
    @Override
    public final void initServices() {

    }

    @Override
    public final void openSplash() {

    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void showSelection(int position, boolean show) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (ConceptsPresenter) presenter;
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupFonts() {
        name.setTypeface(FontProvider.getTypeface());
    }

    @Override
    public final void setupTranslations() {

    }
}
