/*
 * Keeps the server item layout's views as final fields, which subclasses fill once through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** The generated base of the server item's data binding: its views. */
public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clServer;

  @NonNull
  public final MaterialCardView cvServer;

  @NonNull
  public final Group grpCustomUrl;

  @NonNull
  public final AppCompatImageView ivServerIcon;

  @NonNull
  public final TextInputEditText teCustomUrl;

  @NonNull
  public final TextView tvServer;

  /**
   * Subclasses pass in views they have already found; no lookup happens here.
   */
  protected BaseDataBinding(Object bindingComponent, View root, ConstraintLayout clServer,
      MaterialCardView cvServer, Group grpCustomUrl, AppCompatImageView ivServerIcon,
      TextInputEditText teCustomUrl, TextView tvServer) {
    // The 0 tells ViewDataBinding that this binding observes no fields, so no observable value
    // change triggers a rebind.
    super(bindingComponent, root, 0);
    // Each view is stored as given. @NonNull only informs tools, so a null argument is kept and
    // fails on first use.
    this.clServer = clServer;
    this.cvServer = cvServer;
    this.grpCustomUrl = grpCustomUrl;
    this.ivServerIcon = ivServerIcon;
    this.teCustomUrl = teCustomUrl;
    this.tvServer = tvServer;
  }
}
