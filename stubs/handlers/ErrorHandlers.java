// Stand-in for GMS's shared completion listener that logs a failed unregistration (obfuscated library internal named by
// the tree).
package handlers;

import android.util.Log;

import tasks.CompleteListener;

public final class ErrorHandlers {
    public static final CompleteListener completionListener = task -> {
        if (!task.succeeded()) {
            Log.w("LocationTracker", "Removing location updates failed", task.exception());
        }
    };

    private ErrorHandlers() {
    }
}
