/*
 * Fills the four bound ConceptsActivity fields from the content view, casting each to its declared
 * type. A lookup throws if its view is missing, so setupViews can use every field without null
 * checks.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class ConceptsActivity_ViewBinding implements Unbinder {

    public ConceptsActivity_ViewBinding(ConceptsActivity conceptsActivity, View view) {
        // All four ids come from the app's own R.
        conceptsActivity.back = (ImageButton) Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        conceptsActivity.selectStoreLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.select_store_label, "field 'selectStoreLabel'"), R.id.select_store_label, "field 'selectStoreLabel'", TextView.class);
        conceptsActivity.stores = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.stores, "field 'stores'"), R.id.stores, "field 'stores'", RecyclerView.class);
        conceptsActivity.save = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.save, "field 'save'"), R.id.save, "field 'save'", MaterialButton.class);
    }

    /**
     * Does nothing, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
