package ordertype;

/** The order type screen's presenter (the cart's presenter is one too: it checks the items against the order type). */
public interface OrderTypePresenter {
    /** Sets the screen up. */
    default void start() {
    }

    default void loadData(boolean refresh) {
    }
}
