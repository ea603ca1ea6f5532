package com.ixravel.cart.views;

import androidx.appcompat.widget.AppCompatTextView;

import base.BaseDialogFragment;

/**
 * Adds nothing to BaseDialogFragment; subclasses supply all behaviour.
 */
public abstract class CartSchedFragment extends BaseDialogFragment {
    AppCompatTextView properLabel;
}
