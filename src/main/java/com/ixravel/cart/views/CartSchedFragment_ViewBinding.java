/*
 * Looks up the view with id proper_label in the given root view and stores it, cast to
 * AppCompatTextView, in the fragment's properLabel field.
 */
package com.ixravel.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class CartSchedFragment_ViewBinding implements Unbinder {
    public CartSchedFragment_ViewBinding(CartSchedFragment cartSchedFragment, View view) {
        // The lookup fails with an exception if the layout has no proper_label view or it is not
        // an AppCompatTextView, so the fragment never gets a null label.
        cartSchedFragment.properLabel = (AppCompatTextView) Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    }

    /**
     * Releases nothing, so the fragment keeps its label reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}
