// Stand-in for gRPC's LoadBalancer base class as the tree names it; no member is called in the tree.
package app.settings;

public abstract class SettingsBase {
}
