package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two activity layouts on a ConstraintLayout root "main": variant 1 the CMS page
 * (toolbar binding, content text), variant 2 the PDF viewer (renderer view, toolbar binding).
 */
public final class ActivityBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Object firstChild;

  @NonNull
  public final Object secondChild;

  public ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull Object firstChild, @NonNull Object secondChild, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.main = main;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
