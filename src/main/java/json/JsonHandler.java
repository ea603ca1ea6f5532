package json;

import android.util.Log;

import org.json.JSONObject;

/**
 * Logs the JSON bodies the API returns. The tree also names Ktor's pipeline phase relations (pipeline.ReferencePhase,
 * pipeline.KeyedPhase) by this name, so they extend it.
 */
public class JsonHandler {
    protected JsonHandler() {
    }

    public static void log(JSONObject json) {
        Log.d("Solo", json.toString());
    }
}
