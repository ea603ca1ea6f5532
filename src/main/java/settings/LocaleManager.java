package settings;

import api.SessionStore;

/**
 * The language the app shows its content in: the session's language ("en-us", "ar-sa", ...).
 */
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
}
