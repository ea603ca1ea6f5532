package checkout;

/** The order-placed screen's presenter: the screen sets itself up through it on every resume. */
public final class CheckoutPresenter {
    public final CheckoutView view;

    public CheckoutPresenter(CheckoutView view) {
        this.view = view;
    }
}
