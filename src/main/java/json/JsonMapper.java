package json;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;

import preferences.AppPreferences;

/** The app's Gson (API resources into the model classes), and helpers for the brand colour and view sizes. */
public final class JsonMapper {
    private static final Gson GSON = new Gson();

    private JsonMapper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static int getPrimaryColor(Context context) {
        return Color.parseColor(AppPreferences.getInstance().getPrimaryColor());
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
