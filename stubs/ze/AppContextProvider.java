// Stand-in for the Kochava SDK's process-wide logger configuration holder (library internal named by the tree).
package ze;

import de.TrackerConfig;

public final class AppContextProvider {
    private static final TrackerConfig config = new TrackerConfig();

    private AppContextProvider() {
    }

    public static TrackerConfig getConfig() {
        return config;
    }
}
