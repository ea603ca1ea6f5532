/*
 * Settings with fixed values: at most 5 selections, "pick_first" mode and single tap enabled.
 */
package app.picker;

import app.settings.SettingsProvider;

public final class PickFirstSettings extends SettingsProvider {
    @Override
    public int getMaxSelectionCount() {
        return 5;
    }

    @Override
    public String getPickerMode() {
        return "pick_first";
    }

    @Override
    public boolean isSingleTapEnabled() {
        return true;
    }
}
