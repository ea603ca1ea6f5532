package logging;

import android.util.Log;

/**
 * The app's log of failed requests and caught errors.
 */
public final class Logger {
    private Logger() {
    }

    public static void logError(Object error) {
        if (error instanceof Throwable) {
            Log.e("Solo", "error", (Throwable) error);
        } else {
            Log.e("Solo", String.valueOf(error));
        }
    }

    public static void logInfo(Object message) {
        Log.i("Solo", String.valueOf(message));
    }
}
