// Stand-in for the Kochava SDK's logger configuration as the tracking module names it (de.TrackerConfig).
package tracker;

public class TrackerContext extends de.TrackerConfig {
}
