package com.ixravel.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import u2.c_2;

public class CartSchedFragment_ViewBinding implements Unbinder {
    /**
     * Assigns the proper_label view to properLabel, typed as an AppCompatTextView.
     */
    public CartSchedFragment_ViewBinding(CartSchedFragment cartSchedFragment, View view) {
        cartSchedFragment.properLabel = (AppCompatTextView) c_2.a(c_2.b(R.id.proper_label, view, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    }
}
