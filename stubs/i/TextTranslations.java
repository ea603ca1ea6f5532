// Stand-in for the Kochava SDK's class-logger factory (obfuscated library internal named by the tree).
package i;

import de.TrackerConfig;
import de.TrackerHandle;

public final class TextTranslations {
    private TextTranslations() {
    }

    public static TrackerHandle createTracker(TrackerConfig config, TrackerConfig owner, String sdkName, String className) {
        return new TrackerHandle(config, sdkName, className);
    }
}
