package launch;

import android.content.Intent;

import com.ixravel.splash.SplashActivity;

/**
 * Runs once the splash animation has begun: forwards a waiting intent, or loads the application.
 */
public final class SplashStarter implements Runnable {
    public final SplashActivity activity;
    public final boolean hideImage;
    public final Intent nextIntent;

    public SplashStarter(SplashActivity activity, boolean hideImage, Intent nextIntent) {
        this.activity = activity;
        this.hideImage = hideImage;
        this.nextIntent = nextIntent;
    }

    @Override
    public void run() {
        if (nextIntent != null) {
            activity.startActivity(nextIntent);
            activity.finish();
        } else {
            activity.loadApplication();
        }
    }
}
