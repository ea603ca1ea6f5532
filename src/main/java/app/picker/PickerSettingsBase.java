/*
 * Final subclass of SettingsBase that adds no members.
 */
package app.picker;

import app.settings.SettingsBase;

public final class PickerSettingsBase extends SettingsBase {
}
