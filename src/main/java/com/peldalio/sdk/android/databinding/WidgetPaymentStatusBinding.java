/*
 * Binds the widget_payment_status layout to typed fields for a status image and two text views.
 * inflate inflates the layout without attaching it, adds it to parent when asked, and hands the
 * root to bind. bind looks the three children up in a fixed order and returns a binding only when
 * all exist. The root must be a ConstraintLayout because bind casts it.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WidgetPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView statusSubTv;

  @NonNull
  public final AppCompatTextView statusTitleTv;

  private WidgetPaymentStatusBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView statusIv, @NonNull final AppCompatTextView statusSubTv,
      @NonNull final AppCompatTextView statusTitleTv) {
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.statusSubTv = statusSubTv;
    this.statusTitleTv = statusTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentStatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, while parent
    // still supplies layout params, and attaching is left to addView below.
    final View root = inflater.inflate(R.layout.widget_payment_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentStatusBinding bind(@NonNull final View rootView) {
    // id holds the id of the first required view that was not found
    int id;
    // Lookups run in the order status_iv, status_sub_tv, status_title_tv, and the first null
    // breaks out with id still set. If both text views are absent, the error names status_sub_tv.
    missingId: {
      id = R.id.status_iv;
      final AppCompatImageView statusIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }
      id = R.id.status_sub_tv;
      final AppCompatTextView statusSubTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusSubTv == null) {
        break missingId;
      }
      id = R.id.status_title_tv;
      final AppCompatTextView statusTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
        break missingId;
      }
      return new WidgetPaymentStatusBinding((ConstraintLayout) rootView, statusIv, statusSubTv,
          statusTitleTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
