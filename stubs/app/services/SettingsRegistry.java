// Stand-in for the Facebook SDK's fetched app settings store (library internal named by the tree): settings by app id, null when none.
package app.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsRegistry {
    public static final Map<String, SessionSettings> byAppId = new ConcurrentHashMap<>();

    private SettingsRegistry() {
    }

    public static SessionSettings getSettings(String appId) {
        return appId == null ? null : byAppId.get(appId);
    }
}
