package app.logging.context;

import android.content.Context;

/** Stand-in for the ShipBook log SDK's holder of the application context. */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    private static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }
}
