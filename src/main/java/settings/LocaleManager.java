package settings;

import api.SessionStore;

/** The language the app shows its texts in: the session's language. */
public final class LocaleManager {
    private static final LocaleManager instance = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return SessionStore.getInstance().getLanguage();
    }

    public boolean isRightToLeft() {
        return getLanguage().startsWith("ar");
    }

    public boolean isDefaultLocale() {
        return getLanguage().equalsIgnoreCase("en-us");
    }

    public boolean isSecondaryLocale() {
        return getLanguage().equalsIgnoreCase(preferences.AppPreferences.getInstance().getConfig().getSecondaryLanguage());
    }

    public boolean isArabic() {
        return getLanguage().startsWith("ar");
    }

    /** The language as payment SDKs take it: its two-letter code ("en", "ar"). */
    public String getSdkLanguage() {
        return getLanguage().substring(0, 2);
    }
}
