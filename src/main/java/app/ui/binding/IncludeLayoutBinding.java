/*
 * Pairs a ConstraintLayout root with an already bound ToolbarBinding for an included layout. It
 * does no view lookup of its own, so callers must build both parts first, and getRoot returns the
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public IncludeLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
