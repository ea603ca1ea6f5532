/*
 * Looks up the guest form's views once, by id, from the inflated layout and keeps them as fields,
 * so screen code reaches each one without searching again. inflate creates the layout and then
 * binds it, while bind wraps a root that already exists. getRoot gives back the LinearLayout that
 * holds all of these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

/**
 * Binding of fragment_guest (the guest sign-in form); the phone prefix spinner is optional.
 */
public final class FragmentGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton back;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView firstNameLabel;
  @NonNull
  public final CardView firstNameContainer;
  @NonNull
  public final EditText firstName;
  @NonNull
  public final TextView firstNameError;
  @NonNull
  public final TextView phoneNumberLabel;
  @NonNull
  public final CardView phoneNumberContainer;
  /**
   * Nullable because findViewById returns null when the layout has no phone_number_prefix view, so
   * callers must check it before use.
   */
  @Nullable
  public final Spinner phoneNumberPrefix;
  @NonNull
  public final EditText phoneNumber;
  @NonNull
  public final TextView phoneNumberError;
  @NonNull
  public final MaterialButton guest;
  @NonNull
  public final TextView or;
  @NonNull
  public final CardView google;
  @NonNull
  public final TextView tvGoogle;

  private FragmentGuestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.back = rootView.findViewById(R.id.back);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.firstNameLabel = rootView.findViewById(R.id.first_name_label);
    this.firstNameContainer = rootView.findViewById(R.id.first_name_container);
    this.firstName = rootView.findViewById(R.id.first_name);
    this.firstNameError = rootView.findViewById(R.id.first_name_error);
    this.phoneNumberLabel = rootView.findViewById(R.id.phone_number_label);
    this.phoneNumberContainer = rootView.findViewById(R.id.phone_number_container);
    this.phoneNumberPrefix = rootView.findViewById(R.id.phone_number_prefix);
    this.phoneNumber = rootView.findViewById(R.id.phone_number);
    this.phoneNumberError = rootView.findViewById(R.id.phone_number_error);
    this.guest = rootView.findViewById(R.id.guest);
    this.or = rootView.findViewById(R.id.or);
    this.google = rootView.findViewById(R.id.google);
    this.tvGoogle = rootView.findViewById(R.id.tvGoogle);
  }

  /**
   * Returns the same root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root comes back, with layout
    // params made for parent. It is added to parent afterwards only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentGuestBinding((LinearLayout) rootView);
  }
}
