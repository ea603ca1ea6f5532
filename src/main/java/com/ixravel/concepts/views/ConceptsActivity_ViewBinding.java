package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

import u2.c_2;

public class ConceptsActivity_ViewBinding implements Unbinder {

    /**
     * All four ids here come from the app's own R, unlike some fields in the checkout and
     * concept-row bindings.
     */
    public ConceptsActivity_ViewBinding(ConceptsActivity conceptsActivity, View view) {
        conceptsActivity.back = (ImageButton) c_2.a(c_2.b(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        conceptsActivity.selectStoreLabel = (TextView) c_2.a(c_2.b(R.id.select_store_label, view, "field 'selectStoreLabel'"), R.id.select_store_label, "field 'selectStoreLabel'", TextView.class);
        conceptsActivity.stores = (RecyclerView) c_2.a(c_2.b(R.id.stores, view, "field 'stores'"), R.id.stores, "field 'stores'", RecyclerView.class);
        conceptsActivity.save = (MaterialButton) c_2.a(c_2.b(R.id.save, view, "field 'save'"), R.id.save, "field 'save'", MaterialButton.class);
    }
}
