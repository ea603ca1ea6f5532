package com.ixravel.cart.views;

import vg.BaseDialogFragment;

/**
 * Adds nothing to BaseDialogFragment; subclasses supply all behaviour.
 */
public abstract class CartSchedFragment extends BaseDialogFragment {
}
