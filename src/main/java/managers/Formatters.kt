package managers

import formatting.PriceFormatter
import preferences.AppPreferences
import java.util.Locale

/** The app's number formats. */
object Formatters {
    @JvmField
    val currency = CurrencyFormat()

    class CurrencyFormat {
        /** As PriceFormatter.formatPrice: the amount with its decimal places when withDecimals (else whole), the currency code when withCurrency, a minus when negative. */
        fun format(amount: Double, withCurrency: Boolean, withDecimals: Boolean, negative: Boolean = false): String {
            val concept = AppPreferences.getInstance().getConcept()
            val number = PriceFormatter.formatNumber(String.format(Locale.ENGLISH, "%." + (if (withDecimals) concept.decimalPlaces else 0) + "f", Math.abs(amount)))
            return (if (negative) "-" else "") + number + (if (withCurrency) " " + concept.currencyCode else "")
        }
    }
}
