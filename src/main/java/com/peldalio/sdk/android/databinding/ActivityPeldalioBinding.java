/*
 * Binds the activity_peldalio layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind checks that the fragment container exists below that root and wraps both views in
 * an immutable holder. If the container is absent, binding stops with a NullPointerException that
 * names the missing id, so code holding a binding can use its fields without null checks.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the inflated activity_peldalio layout and its one required child, the fragment container.
 */
public final class ActivityPeldalioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityPeldalioBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPeldalioBinding inflate(LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and stays detached; attachToParent is
    // false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  public static ActivityPeldalioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, because passing true would
    // return the parent instead. Adding the root afterwards still attaches it when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_peldalio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPeldalioBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById looks only at descendants of rootView, so the container must sit inside
      // the root rather than be the root.
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPeldalioBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message ends in
    // id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
