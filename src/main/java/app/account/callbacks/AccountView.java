package app.account.callbacks;

import java.util.HashMap;

/**
 * The account forms' field errors, each shown through the ProfileView callback that the screens give
 * that field; an empty message hides the error.
 */
public interface AccountView {
    void showInfo(String info);

    void showLabel(String label);

    void showStatus(String status);

    void showSuccess(String message);

    void showTitle(String title);

    void showWarning(String warning);

    void showSubtitle(String subtitle);

    void logEvent(String name, HashMap<String, Object> params, String step, double value);

    default void showCurrentPasswordError(String message) {
        showInfo(message);
    }

    default void showNewPasswordError(String message) {
        showLabel(message);
    }

    default void showConfirmPasswordError(String message) {
        showStatus(message);
    }

    default void showFirstNameError(String message) {
        showSuccess(message);
    }

    default void showLastNameError(String message) {
        showTitle(message);
    }

    default void showPhoneNumberError(String message) {
        showWarning(message);
    }

    default void showEmailError(String message) {
        showSubtitle(message);
    }
}
