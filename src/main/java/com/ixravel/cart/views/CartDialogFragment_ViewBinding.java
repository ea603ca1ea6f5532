/*
 * Generated ButterKnife binding that fills CartDialogFragment's five widget fields from its
 * inflated view and clears them again on unbind. The constructor keeps the target so that unbind
 * can reach it later.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class CartDialogFragment_ViewBinding implements Unbinder {
  private CartDialogFragment target;

  public CartDialogFragment_ViewBinding(CartDialogFragment target, View source) {
    this.target = target;
    // findRequiredView fails when an id is absent and castView fails on a wrong widget type, so
    // the layout must contain all five ids with these types.
    target.message = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.message, "field 'message'"), com.lorenzo.android.R.id.message, "field 'message'", TextView.class);
    target.menuItemsContainer = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.menu_items_container, "field 'menuItemsContainer'"), com.lorenzo.android.R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.no = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.no, "field 'no'"), com.lorenzo.android.R.id.no, "field 'no'", MaterialButton.class);
    target.yes = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.yes, "field 'yes'"), com.lorenzo.android.R.id.yes, "field 'yes'", MaterialButton.class);
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.main_layout, "field 'mainLayout'"), com.lorenzo.android.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
  }

  /**
   * Clears the fields so they no longer reference their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartDialogFragment target = this.target;
    // A second unbind returns here, because the first call nulled target.
    if (target == null) return;
    // Cleared before the fields so the binding keeps no reference to the fragment afterwards.
    this.target = null;

    target.message = null;
    target.menuItemsContainer = null;
    target.no = null;
    target.yes = null;
    target.mainLayout = null;
  }
}
