/*
 * Runnable, posted after a verification code succeeds, that sends the login request with the
 * stored id and code.
 */
package app.auth;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.checkout.LoginSubscriber;
import app.dispatch.ApiEnvironment;

import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

/** Delayed login after the code is verified; mode 0 logs in by e-mail, 1 by mobile number. */
public final class LoginRunnable implements Runnable {
  public final int mode;
  public final OtpVerifyCallback owner;
  public final String loginId;
  public final String code;

  public LoginRunnable(OtpVerifyCallback owner, String loginId, String code, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.loginId = loginId;
    this.code = code;
  }

  @Override
  public final void run() {
    // Every mode value, 0, 1 or any other, runs the same login; only the loginId that the caller
    // chose differs between e-mail and mobile.
    switch (mode) {
      case 0:
      default: {
        OtpVerifyCallback outer = owner;
        AuthPresenter presenter = outer.presenter;
        String loginId = this.loginId;
        String code = this.code;
        LoginBody body = new LoginBody(loginId, code);
        ApiClient client = ApiClient.createProductApi();
        // The response goes to a LoginSubscriber built with the presenter, the code, the id and
        // flag 3.
        LoginSubscriber subscriber = new LoginSubscriber(presenter, code, loginId, 3);
        client.handle(((CustomerApi) client.service).login(ApiEnvironment.instance.getHeaders(), body), subscriber);
        return;
      }
    }
  }
}
