// Stand-in for the Kochava SDK's class-logger factory as the tracking module names it.
package text;

import tracker.TrackerContext;
import tracker.TrackerHandle;

public final class TextTranslations {
    private TextTranslations() {
    }

    public static TrackerHandle createTracker(TrackerContext config, TrackerContext owner, String sdkName, String className) {
        return new TrackerHandle(config, sdkName, className);
    }
}
