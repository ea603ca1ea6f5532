// Stand-in for Mixpanel's MPLog under the tree's name (library internal): errors go to the platform log.
package app.services;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
