package com.ixravel.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lorenzo.android.R;

public class AccountDialogFragment_ViewBinding implements Unbinder {
  public AccountDialogFragment_ViewBinding(AccountDialogFragment target, View source) {
    target.properLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.proper_label, source, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.animation_view, source, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }
}
