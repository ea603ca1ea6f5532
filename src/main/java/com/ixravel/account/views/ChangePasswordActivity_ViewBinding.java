package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

import binding.ViewBindingUtils;

/**
 * Copies each view of the change password layout into the matching field of target; all fourteen
 * lookups run in the constructor, so source must already hold the inflated layout.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    // Each line passes the same id twice, once to requireView and once to castView, with the
    // expected view type; changing a layout id means editing both places on that line.
    target.title = ViewBindingUtils.castView(ViewBindingUtils.requireView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.back, source, "field 'back'"), com.lorenzo.android.R.id.back, "field 'back'", MaterialButton.class);
    target.action = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.action, source, "field 'action'"), com.lorenzo.android.R.id.action, "field 'action'", MaterialButton.class);
    target.cart = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.cart, source, "field 'cart'"), com.lorenzo.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.confirm, source, "field 'confirm'"), com.lorenzo.android.R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.current_password_label, source, "field 'currentPasswordLabel'"), com.lorenzo.android.R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.new_password_label, source, "field 'newPasswordLabel'"), com.lorenzo.android.R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.confirm_new_password_label, source, "field 'confirmNewPasswordLabel'"), com.lorenzo.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    // The three password inputs are bound as EditText and their labels and error texts as
    // TextView, so the layout must keep those types for the casts to hold.
    target.confirmNewPassword = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.confirm_new_password, source, "field 'confirmNewPassword'"), com.lorenzo.android.R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.new_password, source, "field 'newPassword'"), com.lorenzo.android.R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.current_password, source, "field 'currentPassword'"), com.lorenzo.android.R.id.current_password, "field 'currentPassword'", EditText.class);
    target.currentPasswordError = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.current_password_error, source, "field 'currentPasswordError'"), com.lorenzo.android.R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.new_password_error, source, "field 'newPasswordError'"), com.lorenzo.android.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = ViewBindingUtils.castView(ViewBindingUtils.requireView(com.lorenzo.android.R.id.confirm_new_password_error, source, "field 'confirmNewPasswordError'"), com.lorenzo.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
