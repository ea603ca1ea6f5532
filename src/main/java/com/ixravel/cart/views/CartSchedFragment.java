package com.ixravel.cart.views;

import androidx.appcompat.widget.AppCompatTextView;

import base.BaseDialogFragment;

/**
 * Adds only the label field its binding fills; subclasses supply all behaviour.
 */
public abstract class CartSchedFragment extends BaseDialogFragment {
    AppCompatTextView properLabel;
}
