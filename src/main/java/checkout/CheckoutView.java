package checkout;

import mvp.BaseView;

/** The order-placed screen. */
public interface CheckoutView extends BaseView {
}
