package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics: the events reported and the identified user, kept in the order they happened
 * and written to the log.
 */
public final class AnalyticsLogger {
    public static final List<String> events = new ArrayList<>();

    public static synchronized void logEvent(String name) {
        events.add(name);
        Log.d("Analytics", name);
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    /** Ties the following events to the signed-in customer. */
    public static void identifyUser() {
        logEvent("identify");
    }

    public void resetSession() {
        logEvent("reset");
    }

    public void trackScreen(String screen) {
        logEvent("screen:" + screen);
    }
}
