package json;

import com.google.gson.Gson;

/**
 * The app's Gson, used to read API resources into the model classes.
 */
public final class JsonMapper {
    private static final Gson GSON = new Gson();

    private JsonMapper() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
