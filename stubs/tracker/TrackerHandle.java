// Stand-in for the Kochava SDK's per-class logger as the tracking module names it (de.TrackerHandle).
package tracker;

public class TrackerHandle extends de.TrackerHandle {
    public TrackerHandle(TrackerContext config, String sdkName, String className) {
        super(config, sdkName, className);
    }
}
