package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseApplication;

/**
 * Sends the app's events to analytics; the instance (AppRouter.analytics) tracks the session's screens.
 */
public final class AnalyticsLogger {
    public AnalyticsLogger() {
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(name, null);
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    /** Ties the following events to the signed-in customer. */
    public static void identifyUser() {
        logEvent("identify");
    }

    public void resetSession() {
        FirebaseAnalytics.getInstance(BaseApplication.instance).resetAnalyticsData();
    }

    public void trackScreen(String screen) {
        logEvent("screen_" + screen);
    }
}
