package checkout;

/**
 * The payment presenter as the order summary screen holds it.
 */
public interface PaymentPresenterContract {
    void start();
}
