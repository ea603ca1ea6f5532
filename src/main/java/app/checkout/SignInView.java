/*
 * Screen callbacks that the auth presenters use to show progress, errors and results, start
 * registration and log analytics events.
 */
package app.checkout;

import mvp.BaseView;

public interface SignInView extends BaseView {
    void hideKeyboard();

    /**
     * OrderCallback calls this after sign-up with guest set to false.
     */
    void registerUser(boolean guest, String customerId, String email, String password, String mobile);

    void showError(String message);

    void showInfo(String message);

    void showMessage(String message);

    void showPasswordError(String message);

    void showProgress(String message);

    void showSignUpDetails(String name, String email, String phone);

    void showSuccess(String message);

    void showWarning(String message);
    void showForgotPassword(String message);

    void logEvent(String name, java.util.HashMap<String, Object> params, String step, double value);
}
