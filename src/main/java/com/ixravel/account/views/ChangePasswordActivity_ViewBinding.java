/*
 * Binds the views of a change-password screen into the fields of a ChangePasswordActivity. The
 * constructor looks up each view in the given root by id, casts it to the field's type and stores
 * it on the target. It has to run after the target's layout is in source, because every lookup is
 * required.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Each assignment pairs Utils.findRequiredView, which throws an IllegalStateException naming the
   * field when the id is absent from source, with Utils.castView, which throws when the found view
   * is not of the given class. A single missing or mistyped view therefore stops binding at that
   * field and leaves the later fields unset.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.back, "field 'back'"), com.lorenzo.android.R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.action, "field 'action'"), com.lorenzo.android.R.id.action, "field 'action'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.cart, "field 'cart'"), com.lorenzo.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm, "field 'confirm'"), com.lorenzo.android.R.id.confirm, "field 'confirm'", MaterialButton.class);
    // From here the fields fall into three groups, one each for the current, new and confirmed
    // password. Each group has a label, an input and an error text, and the ids follow the same
    // name, name_label and name_error pattern.
    target.currentPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.current_password_label, "field 'currentPasswordLabel'"), com.lorenzo.android.R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.new_password_label, "field 'newPasswordLabel'"), com.lorenzo.android.R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), com.lorenzo.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    target.confirmNewPassword = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm_new_password, "field 'confirmNewPassword'"), com.lorenzo.android.R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.new_password, "field 'newPassword'"), com.lorenzo.android.R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.current_password, "field 'currentPassword'"), com.lorenzo.android.R.id.current_password, "field 'currentPassword'", EditText.class);
    target.currentPasswordError = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.current_password_error, "field 'currentPasswordError'"), com.lorenzo.android.R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.new_password_error, "field 'newPasswordError'"), com.lorenzo.android.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), com.lorenzo.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }

  /**
   * unbind has an empty body, so the views assigned in the constructor stay referenced by the
   * target after it is called.
   */
  @Override
  public void unbind() {
  }
}
