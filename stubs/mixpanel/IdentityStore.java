// Stand-in for the Mixpanel SDK's PersistentIdentity as the tree names it (library internal): ids read once from the
// preferences the load task opens.
package mixpanel;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

public final class IdentityStore {
    private final Future<SharedPreferences> preferences;
    public boolean loaded;
    public String distinctId;
    public String deviceId;
    public boolean hadPersistedDistinctId;

    public IdentityStore(Future<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    public void load() {
        try {
            SharedPreferences prefs = preferences.get();
            hadPersistedDistinctId = prefs.contains("events_distinct_id");
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", deviceId).apply();
            }
            distinctId = prefs.getString("events_distinct_id", "$device:" + deviceId);
        } catch (Exception e) {
            distinctId = null;
        }
        loaded = true;
    }
}
