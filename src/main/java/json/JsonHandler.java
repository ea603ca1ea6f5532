package json;

import android.util.Log;

import org.json.JSONObject;

/**
 * Logs the JSON bodies the API returns.
 */
public final class JsonHandler {
    private JsonHandler() {
    }

    public static void log(JSONObject json) {
        Log.d("Solo", json.toString());
    }
}
