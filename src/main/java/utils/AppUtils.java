package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorenzo.android.R;

/**
 * Small helpers the screens share: screen transition animations, running on the main thread, and
 * the Google sign-in client id.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static int enterAnimation() {
        return android.R.anim.fade_in;
    }

    public static int exitAnimation() {
        return android.R.anim.fade_out;
    }

    public static void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** The OAuth client id of the app's server, which Google sign-in requests id tokens for. */
    public static String getGoogleSignInClientId(Context context) {
        return context.getString(R.string.default_web_client_id);
    }
}
