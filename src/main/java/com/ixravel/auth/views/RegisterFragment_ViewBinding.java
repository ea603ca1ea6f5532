package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.lorenzo.android.R;

import bindings.ViewBindingUtils;

public class RegisterFragment_ViewBinding implements Unbinder {
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    // Each line passes the id twice and the field name twice. Keep all four in step with the
    // assigned field and its @BindView id when renaming.
    target.container = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.fullNameLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.full_name_label, source, "field 'fullNameLabel'"), R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
    target.fullNameError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.full_name_error, source, "field 'fullNameError'"), R.id.full_name_error, "field 'fullNameError'", TextView.class);
    target.phoneNumberLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_label, source, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = (Spinner) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumberError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_error, source, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    // The email label, error, container and input are bound to the layout's username ids, not
    // email ids. A rename in the layout must update both this file and the @BindView annotations.
    target.emailAddressLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.username_label, source, "field 'emailAddressLabel'"), R.id.username_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.username_error, source, "field 'emailAddressError'"), R.id.username_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password_label, source, "field 'passwordLabel'"), R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password_error, source, "field 'passwordError'"), R.id.password_error, "field 'passwordError'", TextView.class);
    target.or = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.or, source, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    target.fullNameContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.full_name_container, source, "field 'fullNameContainer'"), R.id.full_name_container, "field 'fullNameContainer'", CardView.class);
    target.phoneNumberContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_container, source, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.username_container, source, "field 'emailAddressContainer'"), R.id.username_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password_container, source, "field 'passwordContainer'"), R.id.password_container, "field 'passwordContainer'", CardView.class);
    target.firstName = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.first_name, source, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.phoneNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.username, source, "field 'emailAddress'"), R.id.username, "field 'emailAddress'", EditText.class);
    target.password = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password, source, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.register = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.register, source, "field 'register'"), R.id.register, "field 'register'", Button.class);
    // google is a CardView, not a Button. The class given to castView and the leading cast must
    // both match the field type and the view declared in the layout.
    target.google = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.google, source, "field 'google'"), R.id.google, "field 'google'", CardView.class);
    target.tvGoogle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvGoogle, source, "field 'tvGoogle'"), R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
    target.languageContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.language_container, source, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    target.languageSegmented = (SegmentedButtonGroup) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.language_segmented, source, "field 'languageSegmented'"), R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
    target.linearLayout2 = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.linearLayout2, source, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.ivHidePassword = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivHidePassword, source, "field 'ivHidePassword'"), R.id.ivHidePassword, "field 'ivHidePassword'", ImageView.class);
    target.french = (SegmentedButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.french, source, "field 'french'"), R.id.french, "field 'french'", SegmentedButton.class);
    target.arabic = (SegmentedButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.arabic, source, "field 'arabic'"), R.id.arabic, "field 'arabic'", SegmentedButton.class);
    target.english = (SegmentedButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.english, source, "field 'english'"), R.id.english, "field 'english'", SegmentedButton.class);
  }
}
