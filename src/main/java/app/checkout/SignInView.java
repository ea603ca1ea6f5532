package app.checkout;

import mvp.BaseView;

/**
 * Screen actions for sign-in and sign-up. Each show method takes the text to display.
 */
public interface SignInView extends BaseView {
    void hideKeyboard();

    void registerUser(boolean z, String str, String str2, String str3, String str4);

    void showError(String str);

    void showInfo(String str);

    void showMessage(String str);

    void showPasswordError(String str);

    void showProgress(String str);

    void showSignUpDetails(String str, String str2, String str3);

    void showSuccess(String str);

    void showWarning(String str);
    void showForgotPassword(String message);

    void logEvent(String name, java.util.HashMap<String, Object> params, String step, double value);
}
