/*
 * Pairs the points dialog's root view with its one input field; the constructor stores both as
 * given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the redeem-points dialog: the points field. */
public final class PointsDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final EditText pointsInSar;

  public PointsDialogBinding(@NonNull View rootView, @NonNull EditText pointsInSar) {
    this.rootView = rootView;
    this.pointsInSar = pointsInSar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
