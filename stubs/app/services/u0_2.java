// Stand-in for the Facebook SDK's Utility.getGraphMeRequestWithCacheAsync (obfuscated app.services.u0_2): answers from the profiles cached per token; with no Graph API here, an uncached token gets no answer.
package app.services;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class u0_2 {
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private u0_2() {
    }

    public static void s(ka.e_2 callback, String token) {
        JSONObject profile = profiles.get(token);
        if (profile != null) {
            callback.a(profile);
        }
    }
}
