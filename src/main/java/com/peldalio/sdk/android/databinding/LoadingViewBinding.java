/*
 * Binds the loading_view layout. The root container is exposed twice, as rootView and as
 * loadingViewContainer, and one progress bar is looked up beneath it. Both inflate overloads end
 * in bind. bind throws a NullPointerException naming the progress bar's id if it is missing, so
 * only that one lookup can fail.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast from the root rather than found by id.
   */
  public final ConstraintLayout loadingViewContainer;

  public final ProgressBar progressBar;

  private LoadingViewBinding(ConstraintLayout rootView,
      ConstraintLayout loadingViewContainer, ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingViewContainer = loadingViewContainer;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root is taken by a direct cast. A
      // non-ConstraintLayout root therefore throws ClassCastException before any lookup.
      ConstraintLayout loadingViewContainer = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      // This progress_bar is a plain platform ProgressBar, found by id among the root's
      // descendants.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, loadingViewContainer, progressBar);
    }
    // Only reachable after the progress bar lookup fails, so the message always names
    // progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
