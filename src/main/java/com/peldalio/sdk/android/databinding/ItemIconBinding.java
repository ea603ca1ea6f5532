/*
 * Binds item_icon, whose whole layout is a single image view. bind does no child lookup: it
 * rejects a null root and casts the root to AppCompatImageView.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

public final class ItemIconBinding implements ViewBinding {
  private final AppCompatImageView rootView;

  /**
   * Holds the same object as rootView, exposed under its own name.
   */
  public final AppCompatImageView iv;

  private ItemIconBinding(AppCompatImageView rootView, AppCompatImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  public static ItemIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the image view itself, which bind expects as its root.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIconBinding bind(View rootView) {
    // A null root would otherwise pass both casts and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not an AppCompatImageView.
    AppCompatImageView iv = (AppCompatImageView) rootView;

    return new ItemIconBinding((AppCompatImageView) rootView, iv);
  }
}
