package app.internal;

import android.util.Log;

/** Stand-in for the ShipBook log SDK's own log (level "e", "w", "i", else debug). */
public final class InternalLog {
    private InternalLog() {
    }

    public static void log(String level, String message, Throwable error) {
        int priority = "e".equals(level) ? Log.ERROR : "w".equals(level) ? Log.WARN : "i".equals(level) ? Log.INFO : Log.DEBUG;
        Log.println(priority, "ShipBook", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
