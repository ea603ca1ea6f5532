package translations

import preferences.AppPreferences

object Translations {
    /** The stored translation of key, else fallback; expression names the call in the error when there is neither. */
    @JvmStatic
    fun getTranslation(key: String, fallback: String, expression: String): String =
        AppPreferences.getInstance().getTranslation(key, fallback) ?: throw NullPointerException(expression)
}
