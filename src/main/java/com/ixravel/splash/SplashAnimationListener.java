/*
 * Runs the splash hand-off off an animation's lifecycle. When the animation starts, a
 * SplashStarter carrying the activity, the hideImage flag and the next intent is posted to run 500
 * ms later.
 */
package com.ixravel.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import launch.SplashStarter;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final boolean hideImage;
    public final Intent nextIntent;

    public SplashAnimationListener(SplashActivity activity, boolean hideImage, Intent nextIntent) {
        this.activity = activity;
        this.hideImage = hideImage;
        this.nextIntent = nextIntent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one, such as the main thread. The 500 ms delay is counted from the
        // animation's start, not from its end.
        new Handler().postDelayed(new SplashStarter(activity, hideImage, nextIntent), 500L);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!hideImage) {
            // When hideImage is false, the activity's image is hidden as soon as the animation
            // ends.
            activity.image.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
}
