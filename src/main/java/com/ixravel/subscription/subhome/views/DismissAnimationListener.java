package com.ixravel.subscription.subhome.views;

import android.content.DialogInterface;
import android.view.animation.Animation;

import androidx.fragment.app.DialogFragment;

/** End of a dialog's exit animation (the subscription filter options and nutrition facts, the order type screen's bookmark and table-number dialogs): the fragment goes. */
public final class DismissAnimationListener implements Animation.AnimationListener {
    public final DialogFragment fragment;
    public final DialogInterface dialog;
    public final int kind;

    public DismissAnimationListener(DialogFragment fragment, DialogInterface dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
