package com.ixravel.subscription.subhome.views;

import android.view.animation.Animation;

/** The filter dialog's entry animation: the card's pointer (polygon) shows once the card is full size. */
public final class ShowAnimationListener implements Animation.AnimationListener {
    public final FilterOptionsDialogFragment fragment;

    public ShowAnimationListener(FilterOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.polygon.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.polygon.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
