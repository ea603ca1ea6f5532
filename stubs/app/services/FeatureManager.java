// Stand-in for the Facebook SDK's FeatureManager (library internal named by the tree): reports whether a feature is on.
package app.services;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
    public interface Callback {
        void onCompleted(boolean enabled);
    }

    public static final Set<Feature> disabled = EnumSet.noneOf(Feature.class);

    private FeatureManager() {
    }

    public static void enableFeature(Callback callback, Feature feature) {
        callback.onCompleted(!disabled.contains(feature));
    }
}
