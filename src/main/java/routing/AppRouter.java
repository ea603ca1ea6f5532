package routing;

import analytics.AnalyticsLogger;

/**
 * Holds the app-wide services the screens reach without a context.
 */
public final class AppRouter {
    public static final AnalyticsLogger analytics = new AnalyticsLogger();

    private AppRouter() {
    }
}
