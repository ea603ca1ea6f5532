package assets;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** JSON files shipped in the app's assets. */
public final class JsonAssets {
    private JsonAssets() {
    }

    /** The asset's JSON object, or an empty object when it cannot be read. */
    public static JSONObject loadJson(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
