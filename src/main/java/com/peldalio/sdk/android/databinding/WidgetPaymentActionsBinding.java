/*
 * Binds the widget_payment_actions layout. It requires six views under the root: three text views,
 * a recycler, a nested header container and a shield image. Both inflate overloads defer to bind.
 * bind checks the views one by one in the order the fields are declared and builds the holder only
 * when all six exist. The first missing one ends binding with a NullPointerException that names
 * its id.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView actionRequiredTv;

  /**
   * The recycler is only located here; attaching an adapter or layout manager is left to the code
   * that uses the binding.
   */
  public final RecyclerView actionsRecycler;

  public final AppCompatTextView followFollowingTv;

  public final AppCompatTextView footerTv;

  /**
   * A nested ConstraintLayout found by id, distinct from the root container.
   */
  public final ConstraintLayout headerView;

  public final AppCompatImageView shieldIv;

  private WidgetPaymentActionsBinding(ConstraintLayout rootView,
      AppCompatTextView actionRequiredTv, RecyclerView actionsRecycler,
      AppCompatTextView followFollowingTv, AppCompatTextView footerTv,
      ConstraintLayout headerView, AppCompatImageView shieldIv) {
    this.rootView = rootView;
    this.actionRequiredTv = actionRequiredTv;
    this.actionsRecycler = actionsRecycler;
    this.followFollowingTv = followFollowingTv;
    this.footerTv = footerTv;
    this.headerView = headerView;
    this.shieldIv = shieldIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetPaymentActionsBinding inflate(LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  public static WidgetPaymentActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_payment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetPaymentActionsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so with several views absent only the earliest is reported;
      // for example, missing both footer_tv and shield_iv names footer_tv.
      id = R.id.action_required_tv;
      AppCompatTextView actionRequiredTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionRequiredTv == null) {
        break missingId;
      }

      id = R.id.actions_recycler;
      RecyclerView actionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actionsRecycler == null) {
        break missingId;
      }

      id = R.id.follow_following_tv;
      AppCompatTextView followFollowingTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (followFollowingTv == null) {
        break missingId;
      }

      id = R.id.footer_tv;
      AppCompatTextView footerTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.header_view;
      // This lookup returns the inner header container, not the root, because findChildViewById
      // searches only descendants.
      ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all six references are non-null.
      id = R.id.shield_iv;
      AppCompatImageView shieldIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shieldIv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast, independent of the header
      // container's type.
      return new WidgetPaymentActionsBinding((ConstraintLayout) rootView, actionRequiredTv,
          actionsRecycler, followFollowingTv, footerTv, headerView, shieldIv);
    }
    // Converts the id left by the failed lookup into a package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
