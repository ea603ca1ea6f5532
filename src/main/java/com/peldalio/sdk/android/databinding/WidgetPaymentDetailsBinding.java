/*
 * Binds the widget_payment_details layout. It holds thirteen required views: labelled text pairs
 * for amount, paid-with method, payment date and transaction id, plus an icon recycler, a copy
 * icon and three layout guidelines. Both inflate overloads feed their root into bind. bind checks
 * each view in field order and builds the holder only after all thirteen are found. The first
 * missing view triggers a NullPointerException naming its id. The guidelines hold no content, yet
 * they count as required views like the others.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPaymentDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each value view such as amountTv has a matching hint view that is bound separately, and each
   * of the two must exist.
   */
  public final AppCompatTextView amountHintTv;

  public final AppCompatTextView amountTv;

  /**
   * Only found here; any adapter or layout manager for the icons comes from the code holding the
   * binding.
   */
  public final RecyclerView checkoutIconsRv;

  /**
   * An image view; bind attaches no click handling to it.
   */
  public final AppCompatImageView copyIv;

  public final AppCompatTextView datePaidHintTv;

  public final AppCompatTextView datePaidTv;

  /**
   * In ConstraintLayout, guidelines are invisible positioning helpers but still views with ids, so
   * bind demands them like any visible child.
   */
  public final Guideline endGuideline;

  public final Guideline horizontalGuideline;

  public final AppCompatTextView paidWithHintTv;

  public final AppCompatTextView paidWithTv;

  public final Guideline startGuideline;

  public final AppCompatTextView transactionIdHintTv;

  public final AppCompatTextView transactionIdTv;

  private WidgetPaymentDetailsBinding(ConstraintLayout rootView,
      AppCompatTextView amountHintTv, AppCompatTextView amountTv,
      RecyclerView checkoutIconsRv, AppCompatImageView copyIv,
      AppCompatTextView datePaidHintTv, AppCompatTextView datePaidTv,
      Guideline endGuideline, Guideline horizontalGuideline,
      AppCompatTextView paidWithHintTv, AppCompatTextView paidWithTv,
      Guideline startGuideline, AppCompatTextView transactionIdHintTv,
      AppCompatTextView transactionIdTv) {
    this.rootView = rootView;
    this.amountHintTv = amountHintTv;
    this.amountTv = amountTv;
    this.checkoutIconsRv = checkoutIconsRv;
    this.copyIv = copyIv;
    this.datePaidHintTv = datePaidHintTv;
    this.datePaidTv = datePaidTv;
    this.endGuideline = endGuideline;
    this.horizontalGuideline = horizontalGuideline;
    this.paidWithHintTv = paidWithHintTv;
    this.paidWithTv = paidWithTv;
    this.startGuideline = startGuideline;
    this.transactionIdHintTv = transactionIdHintTv;
    this.transactionIdTv = transactionIdTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetPaymentDetailsBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static WidgetPaymentDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetPaymentDetailsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so the labelled break always leaves it naming the view
      // that was not found.
      id = R.id.amount_hint_tv;
      AppCompatTextView amountHintTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountHintTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      // Hint and value views are separate lookups; a layout that has the hint but lacks the value
      // still fails, naming amount_tv.
      AppCompatTextView amountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.checkout_icons_rv;
      RecyclerView checkoutIconsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutIconsRv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      AppCompatImageView copyIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.date_paid_hint_tv;
      AppCompatTextView datePaidHintTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (datePaidHintTv == null) {
        break missingId;
      }

      id = R.id.date_paid_tv;
      AppCompatTextView datePaidTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (datePaidTv == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines are looked up with the same findChildViewById call, so they must be descendants
      // of the root like the text views.
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      // With both end_guideline and horizontal_guideline absent, binding stops at end_guideline
      // because it comes first in this order.
      Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.paid_with_hint_tv;
      AppCompatTextView paidWithHintTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paidWithHintTv == null) {
        break missingId;
      }

      id = R.id.paid_with_tv;
      AppCompatTextView paidWithTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paidWithTv == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      // start_guideline is checked after the paid-with views, following field order rather than
      // screen position.
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.transaction_id_hint_tv;
      AppCompatTextView transactionIdHintTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionIdHintTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_tv;
      // This is the final check; reaching the constructor means all thirteen lookups returned
      // non-null.
      AppCompatTextView transactionIdTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTv == null) {
        break missingId;
      }

      // The thirteen arguments follow the constructor's field order; the root cast requires a
      // ConstraintLayout layout root.
      return new WidgetPaymentDetailsBinding((ConstraintLayout) rootView, amountHintTv, amountTv,
          checkoutIconsRv, copyIv, datePaidHintTv, datePaidTv, endGuideline, horizontalGuideline,
          paidWithHintTv, paidWithTv, startGuideline, transactionIdHintTv, transactionIdTv);
    }
    // getResourceName maps the id left after the break to a package:type/entry string, for example
    // one ending in id/transaction_id_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
