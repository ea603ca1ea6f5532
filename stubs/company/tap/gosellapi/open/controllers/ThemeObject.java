// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

import company.tap.gosellapi.open.enums.AppearanceMode;

public class ThemeObject {
    private static final ThemeObject instance = new ThemeObject();
    /** The settings made, by name. */
    public final Map<String, Object> values = new HashMap<>();

    public static ThemeObject getInstance() {
        return instance;
    }

    /**
     * Each setter here only records its value under its own name and returns the same shared
     * instance; nothing in this stub reads the map back to style a screen, whereas the SDK's
     * payment screen takes its look from these settings.
     */
    private ThemeObject set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public ThemeObject setAppearanceMode(AppearanceMode mode) { return set("appearanceMode", mode); }
    public ThemeObject setSdkLanguage(String language) { return set("sdkLanguage", language); }
    public ThemeObject setHeaderFont(Typeface font) { return set("headerFont", font); }
    public ThemeObject setHeaderTextColor(int color) { return set("headerTextColor", color); }
    public ThemeObject setHeaderTextSize(int size) { return set("headerTextSize", size); }
    public ThemeObject setHeaderBackgroundColor(int color) { return set("headerBackgroundColor", color); }
    public ThemeObject setCardInputTextColor(int color) { return set("cardInputTextColor", color); }
    public ThemeObject setCardInputInvalidTextColor(int color) { return set("cardInputInvalidTextColor", color); }
    public ThemeObject setCardInputPlaceholderTextColor(int color) { return set("cardInputPlaceholderTextColor", color); }
    public ThemeObject setSaveCardSwitchOffThumbTint(int color) { return set("saveCardSwitchOffThumbTint", color); }
    public ThemeObject setSaveCardSwitchOnThumbTint(int color) { return set("saveCardSwitchOnThumbTint", color); }
    public ThemeObject setSaveCardSwitchOffTrackTint(int color) { return set("saveCardSwitchOffTrackTint", color); }
    public ThemeObject setSaveCardSwitchOnTrackTint(int color) { return set("saveCardSwitchOnTrackTint", color); }
    public ThemeObject setScanIconDrawable(Drawable drawable) { return set("scanIconDrawable", drawable); }
    public ThemeObject setPayButtonResourceId(int id) { return set("payButtonResourceId", id); }
    public ThemeObject setPayButtonFont(Typeface font) { return set("payButtonFont", font); }
    public ThemeObject setPayButtonDisabledTitleColor(int color) { return set("payButtonDisabledTitleColor", color); }
    public ThemeObject setPayButtonEnabledTitleColor(int color) { return set("payButtonEnabledTitleColor", color); }
    public ThemeObject setPayButtonTextSize(int size) { return set("payButtonTextSize", size); }
    public ThemeObject setPayButtonLoaderVisible(boolean visible) { return set("payButtonLoaderVisible", visible); }
    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) { return set("payButtonSecurityIconVisible", visible); }
    public ThemeObject setDialogTextColor(int color) { return set("dialogTextColor", color); }
    public ThemeObject setDialogTextSize(int size) { return set("dialogTextSize", size); }
}
