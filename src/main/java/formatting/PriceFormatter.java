package formatting;

import app.fetch.ErrorResult;
import app.fetch.Result;
import app.fetch.SuccessResult;
import kotlin.jvm.functions.Function0;

import onboarding.Brand;

/**
 * The app's formatting helpers and its brand.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The brand this build is for (the R package com.lorenzo.android). */
    public static Brand getInstance() {
        return Brand.Lorenzo;
    }

    /** Runs the block; its value as SuccessResult, or what it threw as ErrorResult. */
    public static Result load(Function0<?> block) {
        try {
            return new SuccessResult(block.invoke());
        } catch (Throwable e) {
            return new ErrorResult(e);
        }
    }

    /** The number's digits as the session language writes them (Arabic-Indic for Arabic). */
    public static String formatNumber(String number) {
        if (!settings.LocaleManager.getInstance().getLanguage().startsWith("ar")) {
            return number;
        }
        StringBuilder out = new StringBuilder();
        for (char c : number.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? (char) ('\u0660' + c - '0') : c == '.' ? '\u066B' : c == ',' ? '\u066C' : c);
        }
        return out.toString();
    }

    /** A quantity as the session language writes its digits. */
    public static String formatQuantity(String quantity) {
        return formatNumber(quantity);
    }

    /** An amount with the concept's currency code and decimal places ("SAR 12.50"). */
    public static String format(double amount) {
        com.ixravel.solosdk.api.models.objects.Concept concept = preferences.AppPreferences.getInstance().getConcept();
        String number = String.format(java.util.Locale.ENGLISH, "%." + concept.getDecimalPlaces() + "f", amount);
        return concept.getCurrencyCode() + " " + formatNumber(number);
    }

    public static android.text.SpannedString formatPrice(double amount) {
        return new android.text.SpannedString(format(amount));
    }
}
