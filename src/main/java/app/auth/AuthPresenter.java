/*
 * Presenter for phone sign-in that checks input, shows translated messages through the view, and
 * sends account-check, login, SMS verification, resend, order lookup and payment-key requests.
 * Each request goes through an ApiClient or service with headers from the shared ApiEnvironment,
 * and its reply is handed to a callback object that receives this presenter, often with an integer
 * code (4 account check, 3 resend, 2 payment key) that tells the handlers apart. Customer data and
 * login state come from the CustomerSession singleton.
 */
package app.auth;

import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import app.api.ApiClient;
import app.api.JsonResponseCallback;
import app.api2.CustomerApi;
import app.api2.PaymentKeyApi;
import app.checkout.LanguagePositionListener;
import mvp.AuthPresenterContract;
import app.data2.FacilityStore;
import app.dispatch.ApiEnvironment;
import formatting.PriceFormatter;
import preferences.AppPreferences;
import storage.CustomerSession;

public final class AuthPresenter implements AuthPresenterContract {
    public final AuthView view;

    public AuthPresenter(AuthView view) {
        this.view = view;
        // Registering here hands the view its presenter at construction, so view and presenter
        // refer to each other from then on.
        view.setPresenter(this);
    }

    public void checkAccount(String phone) {
        ApiClient api = ApiClient.createProductApi();
        // The phone is sent as the query; the reply goes to AuthResponseHandler with code 4.
        api.fetchByQuery(phone, new AuthResponseHandler(this, 4));
    }

    public void login(String phone, String password) {
        CustomerSession.getInstance().setAccessToken("");
        LoginBody body = new LoginBody(phone, password);
        ApiClient api = ApiClient.createProductApi();
        api.handle(((CustomerApi) api.service).loginGuest(ApiEnvironment.instance.getHeaders(), body),
                new SocialLoginCallback(this, phone, 0));
    }

    public void verifyCustomerSms(String phone, String otpSize, String otp, String apiKey, String code) {
        // Only the code is validated: an empty code shows "code_required" through showOtpSent and
        // sends nothing; the other arguments are not checked here.
        boolean isValid = !code.isEmpty();
        if (!isValid) {
            view.showOtpSent(AppPreferences.getInstance().getTranslation("code_required"));
        }
        if (isValid) {
            CustomerSMSVerificationBody body = new CustomerSMSVerificationBody(code);
            ApiClient api = ApiClient.createProductApi();
            // String.valueOf turns a null phone into the text "null" rather than throwing; apiKey,
            // otp, phone and otpSize are not sent but passed to the callback for use with the
            // reply.
            api.handle(((CustomerApi) api.service).verifyCustomerSms(ApiEnvironment.instance.getHeaders(),
                    String.valueOf(phone), body), new OtpVerifyCallback(this, apiKey, otp, phone, otpSize));
        }
    }

    public void resendSmsCode(String phone, String otpSize) {
        boolean isValid;
        // otpSize is the value validated as a phone number: empty gives "phone_number_required", a
        // failed isValidPhoneNumber gives "phone_number_invalid", and a valid one clears the
        // message with "".
        if (otpSize.isEmpty()) {
            isValid = false;
            view.showMessage(AppPreferences.getInstance().getTranslation("phone_number_required"));
        } else if (!PriceFormatter.isValidPhoneNumber(otpSize)) {
            isValid = false;
            view.showMessage(AppPreferences.getInstance().getTranslation("phone_number_invalid"));
        } else {
            isValid = true;
            view.showMessage("");
        }
        if (isValid) {
            // The body receives phone and then otpSize, in that order.
            ResendSMSBody body = new ResendSMSBody(phone, otpSize);
            ApiClient api = ApiClient.createProductApi();
            api.handle(((CustomerApi) api.service).resendSms(ApiEnvironment.instance.getHeaders(), body),
                    new AuthResponseHandler(this, 3));
        }
    }

    public void loadOrderById(int facilityId) {
        ApiClient api = ApiClient.createProductApi();
        // Requires a customer in the session, since its id is read directly; the facility id is
        // sent as a string and also passed to the listener with code 2.
        api.fetchByIdAndType(CustomerSession.getInstance().getCustomer().getId(), String.valueOf(facilityId),
                new LanguagePositionListener(this, facilityId, 2));
    }

    /**
     * Does nothing unless the customer is logged in and the brand's gateway name matches one of
     * the two accepted names, compared ignoring case.
     */
    public static void startPaymentGateway(AuthPresenter presenter) {
        if (CustomerSession.getInstance().isLoggedIn()) {
            String paymentGateway = AppPreferences.getInstance().getBrand().getAttributes().getPaymentGateway();
            if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
                PaymentKeyApi paymentKeyApi = (PaymentKeyApi) FacilityStore.instance.createService(PaymentKeyApi.class);
                AuthResponseHandler authResponseHandler = new AuthResponseHandler(presenter, 2);
                // enqueue runs asynchronously; the reply is wrapped in JsonResponseCallback with
                // code 1 around the handler with code 2.
                paymentKeyApi.getPaymentPublicKey(paymentGateway, ApiEnvironment.instance.getHeaders())
                        .enqueue(new JsonResponseCallback(authResponseHandler, 1));
            }
        }
    }
}
