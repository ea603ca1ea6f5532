// Stand-in for the Kochava SDK's logger configuration holder as the tracking module names it.
package appcontext;

import tracker.TrackerContext;

public final class AppContextProvider {
    private static final TrackerContext context = new TrackerContext();

    private AppContextProvider() {
    }

    public static TrackerContext get() {
        return context;
    }
}
