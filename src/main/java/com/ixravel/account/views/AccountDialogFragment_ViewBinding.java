/*
 * Attaches the label and animation fields of AccountDialogFragment to their views in the inflated
 * root, failing with the field name when an id is missing or of the wrong class.
 */
package com.ixravel.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lorenzo.android.R;

public class AccountDialogFragment_ViewBinding implements Unbinder {
  public AccountDialogFragment_ViewBinding(AccountDialogFragment target, View source) {
    target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

    /**
     * Clears nothing; both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
