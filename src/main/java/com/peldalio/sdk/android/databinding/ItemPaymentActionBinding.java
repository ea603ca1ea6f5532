/*
 * Binds the item_payment_action layout, whose two text views show an action and its index. The
 * inflate overloads create the view tree and call bind. bind finds both text views below the root
 * and wraps them with it. If either view is missing, bind throws a NullPointerException naming the
 * first absent id, so a returned binding always has both fields set.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPaymentActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView actionTv;

  /**
   * A separate text view from actionTv; bind needs both before it returns a binding.
   */
  public final AppCompatTextView indexTv;

  private ItemPaymentActionBinding(ConstraintLayout rootView,
      AppCompatTextView actionTv, AppCompatTextView indexTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.indexTv = indexTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPaymentActionBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the inflated root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static ItemPaymentActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root; attaching is then done explicitly
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentActionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_tv;
      // Checked before index_tv, so if both are missing the error names action_tv.
      AppCompatTextView actionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      AppCompatTextView indexTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast additionally requires a ConstraintLayout root.
      return new ItemPaymentActionBinding((ConstraintLayout) rootView, actionTv, indexTv);
    }
    // The int id becomes a package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
