package common;

import pricing.OrderPriceFormatter;

/** The shared price formatter of the order screens. */
public final class AmountFormatters {
    public static final OrderPriceFormatter formatter = new OrderPriceFormatter();

    private AmountFormatters() {
    }
}
