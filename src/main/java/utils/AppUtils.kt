package utils

import android.content.Context
import com.lorenzo.android.R

object AppUtils {
    @JvmStatic
    fun enterAnimation(): Int = R.anim.slide_in_right

    @JvmStatic
    fun exitAnimation(): Int = R.anim.slide_out_left

    @JvmStatic
    fun savePreference(context: Context, key: String, value: String) {
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getPreference(context: Context, key: String): String? =
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getString(key, null)

    /** Runs the block with the value when there is one. */
    @JvmStatic
    fun <T> ifNotNull(value: T?, block: (T) -> Unit) {
        if (value != null) block(value)
    }

    /** The application's text for the key ("" when it has none). */
    @JvmStatic
    fun getTranslation(context: Context, key: String): String? = preferences.AppPreferences.getInstance().getTranslation(key)

    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(action)
    }

    /** The OAuth client id of the app's server, which Google sign-in requests id tokens for. */
    @JvmStatic
    fun getGoogleSignInClientId(context: Context): String = context.getString(R.string.default_web_client_id)
}
