package money

import java.util.Locale

/** An amount of money with its currency and the locale it is written in. */
data class Amount(val amount: Double, val currency: String, val locale: Locale)
