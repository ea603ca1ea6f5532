/*
 * Builds the headers for API calls from the shared configuration and the stored session, together
 * with a user agent that is fixed when the environment is constructed.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import api.ApiConfig;
import api.SessionStore;

import java.util.HashMap;

/**
 * The request headers every API call sends: the app key, the session language and, once signed in,
 * the session token.
 */
public final class ApiEnvironment {
    public static ApiEnvironment instance;
    public final String userAgent;

    public ApiEnvironment(Context context) {
        userAgent = context.getPackageName() + " (Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Builds a new map on each call, so a caller may change it freely. The language and token are
     * read anew each time, so a token stored or removed shows up in the next call's headers.
     */
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        SessionStore session = SessionStore.getInstance();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Solo-App", ApiConfig.instance.refreshKey);
        headers.put("Accept-Language", session.getLanguage());
        headers.put("User-Agent", userAgent);
        // If no token is stored, the headers carry no Authorization entry.
        String token = ((SharedPreferences) session.delegate).getString("Solo.Token", null);
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }
}
