// Stand-in for the Facebook SDK's codeless-events switch as the tree names it (library internal): the feature callback sets it.
package app.core;

import app.services.FeatureManager;

public final class SensorSnapshot {
    public static volatile boolean codelessEnabled;
    public static final FeatureManager.Callback appEvents = enabled -> codelessEnabled = enabled;

    private SensorSnapshot() {
    }
}
