/*
 * Binds the fragment_webview layout, which needs two child views: the payment view and a loading
 * indicator. The inflate overloads produce the root and defer to bind. bind looks up both children
 * in turn and builds the holder only if both exist. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.widgets.LoadingView;
import com.peldalio.sdk.android.widgets.PaymentView;

import androidx.viewbinding.ViewBindings;

public final class FragmentWebviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PaymentView paymentView;

  /**
   * Although named progressBar, this field is typed as the LoadingView widget, so callers get that
   * widget's API rather than a platform ProgressBar.
   */
  public final LoadingView progressBar;

  private FragmentWebviewBinding(ConstraintLayout rootView,
      PaymentView paymentView, LoadingView progressBar) {
    this.rootView = rootView;
    this.paymentView = paymentView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of the parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebviewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payment_view;
      // payment_view is checked first, so if both views are absent only payment_view is named.
      PaymentView paymentView = (PaymentView) ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast requires the view under progress_bar in this layout to be a LoadingView.
      LoadingView progressBar = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, paymentView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
