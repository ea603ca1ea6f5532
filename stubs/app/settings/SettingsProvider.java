// Stand-in for gRPC's LoadBalancerProvider as the tree names it: priority, policy name, availability.
package app.settings;

public abstract class SettingsProvider {
    public abstract int getMaxSelectionCount();

    public abstract String getPickerMode();

    public abstract boolean isSingleTapEnabled();
}
