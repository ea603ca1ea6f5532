// Stand-in for the Kochava SDK's logger configuration (library internal named by the tree); no member is called here.
package de;

public class TrackerConfig {
}
