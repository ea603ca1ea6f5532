package text

import api.ApiConfig
import settings.LocaleManager

object StringUtils {
    /** The number in the digits of the app language: Arabic-Indic digits for Arabic. */
    @JvmStatic
    fun formatNumber(number: String): String {
        if (!LocaleManager.getInstance().language.startsWith("ar")) return number
        return number.map { if (it in '0'..'9') '\u0660' + (it - '0') else it }.joinToString("")
    }

    /** An image address as given when absolute, else relative to the API server. */
    @JvmStatic
    fun getImageUrl(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else ApiConfig.instance.endpoint.trimEnd('/') + "/" + url.trimStart('/')

    /** Whether the text holds something other than blanks. */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    /** The three texts joined. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"
}
