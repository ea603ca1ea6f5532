package mvp;

/**
 * Marks the app's presenters.
 */
public interface AuthPresenterContract {
}
