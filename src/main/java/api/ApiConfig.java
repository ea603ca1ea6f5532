/*
 * Holds an endpoint and refresh-key pair, and sets up process-wide singletons at startup. init
 * replaces the static instance with a config whose endpoint comes from the api.server system
 * property. It creates the SessionStore singleton and records its context only when none exists
 * yet, then builds fresh FacilityStore and ApiEnvironment instances on every call.
 */
package api;

import android.content.Context;

import app.data2.FacilityStore;
import app.dispatch.ApiEnvironment;

public final class ApiConfig {
    public static ApiConfig instance;
    public final String endpoint;
    public final String refreshKey;

    // type 1 selects the refresh-token variant, any other value the extend-token variant
    public ApiConfig(int type) {
        if (type != 1) {
            endpoint = "oauth/access_token";
            refreshKey = "fb_extend_sso_token";
            return;
        }
        endpoint = "refresh_access_token";
        refreshKey = "ig_refresh_token";
    }

    public static void init(Context context, String key) {
        instance = new ApiConfig(key, 0);
        // Only the first init builds the encrypted store; later calls keep the existing store and
        // its context.
        if (SessionStore.instance == null) {
            SessionStore.instance = new SessionStore(context);
            SessionStore.appContext = context;
        }
        // Replaced on every init, unlike the session store.
        FacilityStore.instance = new FacilityStore(5);
        ApiEnvironment.instance = new ApiEnvironment(context);
    }

    public ApiConfig(String refreshKey) {
        // Uses the api.server system property when set, otherwise the built-in base URL.
        this.endpoint = System.getProperty("api.server", "https://api.platform.example/");
        this.refreshKey = refreshKey;
    }

    public ApiConfig(String refreshKey, int type) {
        this.endpoint = System.getProperty("api.server", "https://api.platform.example/");
        this.refreshKey = refreshKey;
    }

    public ApiConfig(String endpoint, String extendTokenKey) {
        this.endpoint = endpoint;
        this.refreshKey = extendTokenKey;
    }
}
