/*
 * Binds RegisterFragment's view fields to the views of an inflated layout and later releases them,
 * as ButterKnife's Unbinder. The constructor looks up each id in the source view and casts the
 * result into the matching field of the target. unbind clears the same fields and drops the
 * target. ButterKnife.bind(this, view) in RegisterFragment's onCreateView is what creates this
 * class, and the fields it writes are the @BindView ones declared there, so the two lists must
 * stay in step.
 */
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

import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which fragment to clear; it is null once unbind has run.
   */
  private RegisterFragment target;

  /**
   * Every lookup is required: findRequiredView throws if the id is absent from source, and
   * castView throws if the view is not the stated class. Both use the quoted field description in
   * their message. A layout missing any of these ids therefore fails at bind time instead of
   * leaving a null field behind.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;
    target.container = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.fullNameLabel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.full_name_label, "field 'fullNameLabel'"), R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
    target.fullNameError = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.full_name_error, "field 'fullNameError'"), R.id.full_name_error, "field 'fullNameError'", TextView.class);
    target.phoneNumberLabel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = (Spinner) Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumberError = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    // Field names and ids need not match: emailAddressLabel, emailAddressError,
    // emailAddressContainer and emailAddress are read from the username_label, username_error,
    // username_container and username ids.
    target.emailAddressLabel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.username_label, "field 'emailAddressLabel'"), R.id.username_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.username_error, "field 'emailAddressError'"), R.id.username_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.password_label, "field 'passwordLabel'"), R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.password_error, "field 'passwordError'"), R.id.password_error, "field 'passwordError'", TextView.class);
    target.or = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    target.fullNameContainer = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.full_name_container, "field 'fullNameContainer'"), R.id.full_name_container, "field 'fullNameContainer'", CardView.class);
    target.phoneNumberContainer = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.username_container, "field 'emailAddressContainer'"), R.id.username_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.password_container, "field 'passwordContainer'"), R.id.password_container, "field 'passwordContainer'", CardView.class);
    // The field named firstName is bound to the first_name view; the fragment uses it as the
    // full-name input and sets its hint from the name translation.
    target.firstName = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.phoneNumber = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'emailAddress'"), R.id.username, "field 'emailAddress'", EditText.class);
    target.password = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.register = (Button) Utils.castView(Utils.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'", Button.class);
    // google is bound as a CardView, the type the fragment uses when it sets the Google click
    // listener, visibility and animation.
    target.google = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.google, "field 'google'"), R.id.google, "field 'google'", CardView.class);
    target.tvGoogle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvGoogle, "field 'tvGoogle'"), R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
    // languageContainer is bound as a ConstraintLayout; the fragment only changes its visibility
    // and animates it.
    target.languageContainer = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    target.languageSegmented = (SegmentedButtonGroup) Utils.castView(Utils.findRequiredView(source, R.id.language_segmented, "field 'languageSegmented'"), R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
    target.linearLayout2 = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.ivHidePassword = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivHidePassword, "field 'ivHidePassword'"), R.id.ivHidePassword, "field 'ivHidePassword'", ImageView.class);
    // The three language buttons are bound one by one so setupViews can make each visible on its
    // own, based on the configured language codes.
    target.french = (SegmentedButton) Utils.castView(Utils.findRequiredView(source, R.id.french, "field 'french'"), R.id.french, "field 'french'", SegmentedButton.class);
    target.arabic = (SegmentedButton) Utils.castView(Utils.findRequiredView(source, R.id.arabic, "field 'arabic'"), R.id.arabic, "field 'arabic'", SegmentedButton.class);
    target.english = (SegmentedButton) Utils.castView(Utils.findRequiredView(source, R.id.english, "field 'english'"), R.id.english, "field 'english'", SegmentedButton.class);
  }

    @Override
    public void unbind() {
      // The target is copied to a local and the stored one nulled first, so a second unbind stops
      // at the null check instead of clearing again.
      RegisterFragment target = this.target;
      if (target == null) return;
      this.target = null;

      // Each field set in the constructor is cleared here, so after unbind the fragment's view
      // fields are null. The fragment's show* methods swallow the NullPointerException this would
      // cause.
      target.container = null;
      target.fullNameLabel = null;
      target.fullNameError = null;
      target.phoneNumberLabel = null;
      target.phoneNumberPrefix = null;
      target.phoneNumberError = null;
      target.emailAddressLabel = null;
      target.emailAddressError = null;
      target.passwordLabel = null;
      target.passwordError = null;
      target.or = null;
      target.fullNameContainer = null;
      target.phoneNumberContainer = null;
      target.emailAddressContainer = null;
      target.passwordContainer = null;
      target.firstName = null;
      target.phoneNumber = null;
      target.emailAddress = null;
      target.password = null;
      target.register = null;
      target.google = null;
      target.tvGoogle = null;
      target.languageContainer = null;
      target.languageSegmented = null;
      target.linearLayout2 = null;
      target.ivHidePassword = null;
      target.french = null;
      target.arabic = null;
      target.english = null;
    }
}
