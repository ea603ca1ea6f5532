package formatting;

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
}
