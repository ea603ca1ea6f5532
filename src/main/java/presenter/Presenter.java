package presenter;

/**
 * A screen's presenter, as the screens that keep one by this type hold it.
 */
public interface Presenter {
    void start();
}
