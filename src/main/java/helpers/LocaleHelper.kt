package helpers

import android.content.Context
import api.SessionStore
import java.util.Locale

/** Applies a language to the app: kept as the session's language and set as the context's locale. */
object LocaleHelper {
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        SessionStore.getInstance().saveLanguage(language)
        val configuration = context.resources.configuration
        configuration.setLocale(Locale.forLanguageTag(language))
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
