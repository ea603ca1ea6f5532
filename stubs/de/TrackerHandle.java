// Stand-in for the Kochava SDK's per-class logger (library internal named by the tree).
package de;

public class TrackerHandle {
    public final TrackerConfig config;
    public final String sdkName;
    public final String className;

    public TrackerHandle(TrackerConfig config, String sdkName, String className) {
        this.config = config;
        this.sdkName = sdkName;
        this.className = className;
    }
}
