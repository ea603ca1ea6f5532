/*
 * Binds the widget_payment_header layout to typed fields for a divider view and a header image.
 * Either inflate overload inflates the layout, attaches it to a parent if asked, and passes the
 * root to bind. bind looks up each required child by id and builds the binding only when all are
 * found. A missing child ends in a NullPointerException that names that view's resource.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WidgetPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView headerIv;

  private WidgetPaymentHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerView, @NonNull final AppCompatImageView headerIv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.headerIv = headerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is passed as false even when attaching, so the returned view is the layout root
    // itself, while a given parent still supplies its layout params.
    final View root = inflater.inflate(R.layout.widget_payment_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentHeaderBinding bind(@NonNull final View rootView) {
    // id holds the id of the first required view that was not found
    int id;
    // A failed lookup breaks out of the block with id still naming that view, and success returns
    // from inside the block.
    missingId: {
      id = R.id.divider_view;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.header_iv;
      final AppCompatImageView headerIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new WidgetPaymentHeaderBinding((ConstraintLayout) rootView, dividerView, headerIv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
