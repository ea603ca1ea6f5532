// Stand-in for an obfuscated, R8-merged library class (the decompiler named it TextTranslations): an arithmetic
// helper (linear interpolation) and the Kochava SDK's class-logger factory.
package i;

import de.TrackerConfig;
import de.TrackerHandle;

public final class TextTranslations {
    private TextTranslations() {
    }

    /** (to - from) * fraction + start. */
    public static float interpolate(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }

    public static TrackerHandle createTracker(TrackerConfig config, TrackerConfig owner, String sdkName, String className) {
        return new TrackerHandle(config, sdkName, className);
    }
}
