package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseApplication;

/**
 * Sends the app's events to analytics.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(name, null);
    }
}
