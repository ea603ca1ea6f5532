/*
 * View contract for the auth screens: code-sent and verification results, sign-up, messages,
 * errors and analytics events.
 */
package app.auth;

import mvp.BaseView;

public interface AuthView extends BaseView {
  void showOtpSent(String phoneNumber);
  void onVerificationComplete();
  void showMessage(String message);
  void showCodeError(String message);
  void showSignUp();
  void showError(String message);
  void logEvent(String name, java.util.HashMap<String, Object> params, String step, double value);
}
