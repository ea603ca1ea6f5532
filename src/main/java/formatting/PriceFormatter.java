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
}
