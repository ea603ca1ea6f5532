/*
 * Validates the sign-in, register and guest forms and shows each field's error through the view.
 * Only when every check passes does it build a product ApiClient and send the request with the
 * environment's headers. A passing check clears its error with an empty string, so resubmitting
 * removes stale messages. Replies go to AuthCallback or OrderCallback with a kind number, or, for
 * a guest, to an inline callback that starts the phone registration. The app's login option
 * decides whether the username is an e-mail or a mobile number, and whether register checks the
 * e-mail.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.api2.PaymentKeyApi;
import app.dispatch.ApiEnvironment;

import formatting.PriceFormatter;

import mvp.AuthPresenterContract;

import preferences.AppPreferences;

import storage.CustomerSession;

/**
 * Presenter of the sign-in screens: sign in, register and sign in as guest. A registration or guest
 * sign-up goes on to the phone verification, a sign-in finishes with the customer's data.
 */
public final class AuthPresenter implements AuthPresenterContract {
    public final SignInView view;
    /**
     * Null until a guest sign-up succeeds, then set to "app".
     */
    public String registrationSource;

    public AuthPresenter(SignInView view) {
        this.view = view;
    }

    public void start() {
        // The view is set up in this order: views, then fonts, then translations.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /**
     * Looks up a translated message, falling back to the given English text.
     */
    private static String tr(String key, String fallback) {
        return AppPreferences.getInstance().getTranslation(key, fallback);
    }

    private static boolean byEmail() {
        // True when the configured login option is EMAIL. Then the username is an e-mail address
        // and register validates the e-mail field.
        return AppPreferences.getInstance().getConfig().getLoginOption() == LoginOption.EMAIL;
    }

    /** Signs in with the e-mail address or the mobile number, as the app's login option says. */
    public void login(String username, String password) {
        // Both fields are checked even when the first fails, so both errors show at once. Only
        // emptiness is checked here, not the format.
        boolean valid = true;
        if (username.isEmpty()) {
            view.showWarning(byEmail() ? tr("email_required", "Email is required") : tr("phone_number_required", "Phone number is required"));
            valid = false;
        } else {
            view.showWarning("");
        }
        if (password.isEmpty()) {
            view.showPasswordError(tr("password_required", "Password is required"));
            valid = false;
        } else {
            view.showPasswordError("");
        }
        if (valid) {
            ApiClient client = ApiClient.createProductApi();
            // AuthCallback kind 4 handles the reply, as it does for a social sign-in.
            client.handle(((CustomerApi) client.service).login(ApiEnvironment.instance.getHeaders(), new LoginBody(username, password)), new AuthCallback(this, 4));
        }
    }

    /** Asks the backend to mail the customer with this e-mail address how to reset the password. */
    public void forgotPassword(String email) {
        ApiClient client = ApiClient.createProductApi();
        // Sends the address as given, with no format check. AuthCallback kind 3 handles the reply.
        client.handle(((CustomerApi) client.service).forgotPassword(ApiEnvironment.instance.getHeaders(),
                new com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody(email)), new AuthCallback(this, 3));
    }

    /** Registers a customer; mobile is the full number with its dial code. */
    public void register(String fullName, String mobile, String email, String password) {
        // Every field is checked whatever the earlier results, with valid collecting them. The
        // name error goes to showProgress and the mobile error to showInfo, the reverse of the
        // guest form.
        boolean valid = true;
        if (fullName.isEmpty()) {
            view.showProgress(tr("full_name_required", "Full name is required"));
            valid = false;
        } else if (!PriceFormatter.isValidName(fullName)) {
            view.showProgress(tr("name_validation", "Name fields should not accept numbers and special character."));
            valid = false;
        } else {
            view.showProgress("");
        }
        // The &= operator runs checkMobile even when valid is already false, so the mobile error
        // is still shown or cleared.
        valid &= checkMobile(mobile, false);
        // With a phone login option the e-mail is not validated and is sent as entered.
        if (byEmail()) {
            if (email.isEmpty()) {
                view.showWarning(tr("email_required", "Email is required"));
                valid = false;
            } else if (!PriceFormatter.isValidEmail(email)) {
                view.showWarning(tr("email_invalid", "Email is invalid"));
                valid = false;
            } else {
                view.showWarning("");
            }
        }
        if (password.isEmpty()) {
            view.showPasswordError(tr("password_required", "Password is required"));
            valid = false;
        } else if (password.length() < 8) {
            view.showPasswordError(tr("password_minimum", "Password must be at least 8 characters"));
            valid = false;
        } else {
            view.showPasswordError("");
        }
        if (valid) {
            // Splits the trimmed name at its first space. "first second third" gives first "first"
            // and last "second third"; a single word gives an empty last name.
            int space = fullName.trim().indexOf(' ');
            String first = space < 0 ? fullName.trim() : fullName.trim().substring(0, space);
            String last = space < 0 ? "" : fullName.trim().substring(space + 1).trim();
            ApiClient client = ApiClient.createProductApi();
            client.handle(((CustomerApi) client.service).createCustomer(ApiEnvironment.instance.getHeaders(),
                    new CreateCustomerBody(first, last, mobile, email, password)), new OrderCallback(this, mobile, password, email, 0));
        }
    }

    /** Registers a guest customer by name and mobile number (with its dial code). */
    public void loginAsGuest(String fullName, String mobile) {
        boolean valid = true;
        // The guest form checks the name only for emptiness, not with isValidName.
        if (fullName.isEmpty()) {
            view.showInfo(tr("full_name_required", "Full name is required"));
            valid = false;
        } else {
            view.showInfo("");
        }
        valid &= checkMobile(mobile, true);
        if (valid) {
            ApiClient client = ApiClient.createProductApi();
            client.handle(((CustomerApi) client.service).createGuestCustomer(ApiEnvironment.instance.getHeaders(),
                    new GuestBody(fullName, mobile)), new api.ResponseCallback() {
                @Override
                public void onError(Object response) {
                    // The raw error response is logged before the message is shown.
                    logging.Logger.logError(response);
                    view.showError(com.bumptech.glide.f_2.b0(tr("sign_up_error", "Could not sign up"), response, null));
                }

                @Override
                public void onSuccess(Object response) {
                    // A response that is not a JSONObject, or one without a data object, counts as
                    // a failure and shows the plain translated error.
                    org.json.JSONObject data = response instanceof org.json.JSONObject ? ((org.json.JSONObject) response).optJSONObject("data") : null;
                    if (data == null) {
                        view.showError(tr("sign_up_error", "Could not sign up"));
                        return;
                    }
                    registrationSource = "app";
                    // optString gives an empty id when data has none. The two other strings are
                    // passed empty.
                    view.registerUser(true, data.optString("id"), "", "", mobile);
                }
            });
        }
    }

    /** The mobile number's error goes to showProgress on the guest form, to showInfo on the register form. */
    private boolean checkMobile(String mobile, boolean guest) {
        // The "+" signs are stripped first, so a bare "+" counts as missing, not invalid.
        // Otherwise the full number goes to isValidPhoneNumber. An empty message means valid, and
        // it is also passed on to clear the field's error.
        String message = mobile.replace("+", "").isEmpty() ? tr("phone_number_required", "Phone number is required")
                : !PriceFormatter.isValidPhoneNumber(mobile) ? tr("phone_number_invalid", "Phone number is invalid") : "";
        if (guest) {
            view.showProgress(message);
        } else {
            view.showInfo(message);
        }
        return message.isEmpty();
    }

    /** A Google or other provider account: the provider's token is kept and sent to sign in. */
    public void loginWithSocial(String token, String providerId, String email, String provider) {
        // The token is stored as the session's access token before the request, so it is kept even
        // if the sign-in fails.
        CustomerSession.getInstance().setAccessToken(token);
        // Stores 1 for "google" and 4 for any other provider. The name is compared with equals, so
        // it must not be null.
        CustomerSession.getInstance().preferences.edit().putInt("provider", provider.equals("google") ? 1 : 4).apply();
        ApiClient client = ApiClient.createProductApi();
        // The reply goes to AuthCallback kind 4, as a password sign-in does.
        client.handle(((CustomerApi) client.service).loginWithGoogle(ApiEnvironment.instance.getHeaders(),
                new com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody(1, token)), new AuthCallback(this, 4));
    }

    /** After a sign-in: the payment gateway's integration for a customer who may pay by card. */
    public static void syncAfterSignIn(AuthPresenter presenter) {
        String gateway = AppPreferences.getInstance().getBrand().getAttributes().getPaymentGateway();
        // Gateway names compare without case. Only the two listed gateways fetch a public key; any
        // other gateway does nothing here.
        if (gateway.equalsIgnoreCase("checkout") || gateway.equalsIgnoreCase("foodics-online")) {
            ((PaymentKeyApi) app.data2.FacilityStore.instance.createService(PaymentKeyApi.class))
                    .getPaymentPublicKey(gateway, ApiEnvironment.instance.getHeaders())
                    .enqueue(new app.api.JsonResponseCallback(new AuthCallback(presenter, 0), 1));
        }
    }

    /** The sign-in is done: the screen closes. */
    public void completeSignIn(int page) {
        view.hideKeyboard();
    }
}
