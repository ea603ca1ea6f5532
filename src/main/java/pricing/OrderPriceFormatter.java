package pricing;

import formatting.PriceFormatter;
import preferences.AppPreferences;

/**
 * Prices as the order summary shows them: the amount, with the currency code, and for tax-inclusive
 * (gross) prices nothing added; signed amounts for deductions.
 */
public final class OrderPriceFormatter {
    /** The amount with the currency; isGross only tells whether VAT is in the amount. */
    public String format(double amount, boolean isGross) {
        return PriceFormatter.formatPrice(amount);
    }

    /** The amount alone, with the currency when withCurrency. */
    public String formatAmount(double amount, boolean withCurrency) {
        String value = String.format(java.util.Locale.ENGLISH, "%." + AppPreferences.getInstance().getConcept().getDecimalPlaces() + "f", amount);
        return withCurrency ? PriceFormatter.formatPrice(amount) : value;
    }

    /** The amount as a deduction ("-12.50 SAR") when negative, else as it is. */
    public static String formatSigned(double amount, boolean withCurrency, boolean isGross, boolean negative) {
        String text = withCurrency ? PriceFormatter.formatPrice(Math.abs(amount)) : String.format(java.util.Locale.ENGLISH, "%." + AppPreferences.getInstance().getConcept().getDecimalPlaces() + "f", Math.abs(amount));
        return negative ? "-" + text : text;
    }
}
