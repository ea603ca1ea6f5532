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

    /** The price with the concept's decimal places and currency code, in the session language's digits. */
    public static String formatPrice(double price) {
        com.ixravel.solosdk.api.models.objects.Concept concept = preferences.AppPreferences.getInstance().getConcept();
        int places = concept != null ? concept.getDecimalPlaces() : 2;
        String code = concept != null && concept.getCurrencyCode() != null ? " " + concept.getCurrencyCode() : "";
        return formatNumber(String.format(java.util.Locale.US, "%." + places + "f", price)) + code;
    }

    /** A phone number for display: a leading "+" kept and the digits (of any script) in groups of three ("+966 500 000 001"). */
    public static String formatPhoneNumber(String phone) {
        String digits = phone.replaceAll("[^\\p{Nd}]", "");
        StringBuilder out = new StringBuilder(phone.startsWith("+") ? "+" : "");
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 3 == 0) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** A displayed phone number as the API takes it: without spaces, dashes and brackets, in ASCII digits (formatNumber's undone). */
    public static String normalizePhone(String phone) {
        StringBuilder out = new StringBuilder();
        for (char c : phone.replaceAll("[\\s\\-()]", "").toCharArray()) {
            out.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return out.toString();
    }

    /** Letters (any script) and spaces only. */
    public static boolean isValidName(String name) {
        return name.matches("[\\p{L} ]+");
    }

    /** 8 to 15 digits, with an optional leading "+". */
    public static boolean isValidPhoneNumber(String phone) {
        return phone.matches("\\+?[0-9]{8,15}");
    }

    public static boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** formatPrice as a text to show. */
    public static android.text.SpannedString format(double amount) {
        return new android.text.SpannedString(formatPrice(amount));
    }

    /** A points count: whole numbers without decimals, else with two. */
    public static String formatPoints(double points) {
        return points == Math.rint(points) ? String.valueOf((long) points) : String.format(java.util.Locale.US, "%.2f", points);
    }

    /** The amount rounded to two decimals. */
    public static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Arabic-Indic and Persian digits and separators as Latin ones. */
    public static String toLatinDigits(String number) {
        StringBuilder out = new StringBuilder();
        for (char c : number.toCharArray()) {
            out.append(c >= '\u0660' && c <= '\u0669' ? (char) ('0' + c - '\u0660') : c >= '\u06F0' && c <= '\u06F9' ? (char) ('0' + c - '\u06F0') : c == '\u066B' ? '.' : c == '\u066C' ? ',' : c);
        }
        return out.toString();
    }

    /** A typed number as a whole number (Latin digits, no leading zeros, decimals dropped). */
    public static String normalizeNumber(String number) {
        String latin = toLatinDigits(number).replace(",", "").trim();
        int dot = latin.indexOf('.');
        String whole = (dot < 0 ? latin : latin.substring(0, dot)).replaceFirst("^0+(?=\\d)", "");
        return whole.isEmpty() ? "0" : whole;
    }

    /** dp in the context's pixels (utils' dpToPx). */
    public static int dpToPx(int dp, android.content.Context context) {
        return utils.ViewUtilsKt.dpToPx(dp, context);
    }
}
