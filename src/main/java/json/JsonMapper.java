package json;

import com.google.gson.Gson;

import android.content.Context;
import android.graphics.Color;

import preferences.AppPreferences;

/** Helpers for the brand colour and view sizes. */
public final class JsonMapper {
    private static final Gson GSON = new Gson();

    private JsonMapper() {
    }

    public static int getPrimaryColor(Context context) {
        return Color.parseColor(AppPreferences.getInstance().getPrimaryColor());
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The Gson instance that maps the API's JSON:API resources onto the model classes. */
    public static Gson getGson() {
        return GSON;
    }
}
