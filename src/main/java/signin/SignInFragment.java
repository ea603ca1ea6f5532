/*
 * Shows the sign-in form and passes what is typed to an AuthPresenter made in onCreate. The view
 * fields are bound in onCreateView, and the presenter is started only in onViewCreated, so any
 * view callback made from start finds them set. Errors for a single field show under that field,
 * while general errors and successes appear as alert dialogs. Registration, keyboard hiding and
 * event logging go to the parent, which must be an AuthFragment, and the hosting activity must be
 * a BaseActivity. Both rules come from the casts.
 */
package signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravel.auth.views.AuthFragment;
import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

import app.checkout.AuthPresenter;
import app.checkout.SignInView;

import base.BaseFragment;

import translations.TextTranslations;

/**
 * The sign-in page: e-mail address or mobile number (as the app's login option says) and password.
 */
public class SignInFragment extends BaseFragment implements SignInView {
    /**
     * Null until onCreate runs.
     */
    public AuthPresenter presenter;
    EditText username;
    EditText password;
    TextView usernameError;
    TextView passwordError;
    TextView signIn;
    TextView forgotPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, while the view may be rebuilt, so the
        // presenter outlives a recreated view.
        presenter = new AuthPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // These ids must be in fragment_sign_in; a missing one leaves its field null and fails on
        // first use.
        username = view.findViewById(R.id.login_username);
        password = view.findViewById(R.id.login_password);
        usernameError = view.findViewById(R.id.login_username_error);
        passwordError = view.findViewById(R.id.login_password_error);
        signIn = view.findViewById(R.id.sign_in);
        forgotPassword = view.findViewById(R.id.forgot_password);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the presenter after onCreateView has bound every field.
        presenter.start();
    }

    @Override
    public void setupViews() {
        // The username is trimmed; the password is sent as typed, spaces included.
        signIn.setOnClickListener(v -> presenter.login(username.getText().toString().trim(), password.getText().toString()));
        // The forgot-password dialog opens with the trimmed username filled in.
        forgotPassword.setOnClickListener(v -> showForgotPassword(username.getText().toString().trim()));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        TextTranslations.setTranslation("sign_in", "SIGN IN", signIn);
        TextTranslations.setTranslation("forgot_password", "Forgot password?", forgotPassword);
        // The hint follows the configured login option: EMAIL gives "Email address", and any other
        // option gives "Phone number".
        username.setHint(com.ixravel.solosdk.api.models.objects.LoginOption.EMAIL == preferences.AppPreferences.getInstance().getConfig().getLoginOption()
                ? preferences.AppPreferences.getInstance().getTranslation("email_address", "Email address")
                : preferences.AppPreferences.getInstance().getTranslation("phone_number", "Phone number"));
        password.setHint(preferences.AppPreferences.getInstance().getTranslation("password", "Password"));
    }

    /**
     * An empty message hides the line with GONE, so it takes no space; any other text shows it.
     * The message must not be null.
     */
    private static void show(TextView error, String message) {
        error.setText(message);
        error.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showWarning(String message) {
        // Warnings go to the line under the username field.
        show(usernameError, message);
    }

    @Override
    public void showPasswordError(String message) {
        show(passwordError, message);
    }

    @Override
    public void showError(String message) {
        ((BaseActivity) requireActivity()).showAlertDialog("", message);
    }

    @Override
    public void hideKeyboard() {
        ((AuthFragment) getParentFragment()).hideKeyboard();
    }

    @Override
    public void registerUser(boolean guest, String customerId, String email, String password, String mobile) {
        ((AuthFragment) getParentFragment()).registerUser(guest, customerId, email, password, mobile);
    }

    /**
     * Info, plain messages, progress and sign-up details are not shown on this page.
     */
    @Override
    public void showInfo(String message) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void showSignUpDetails(String name, String email, String phone) {
    }

    @Override
    public void showSuccess(String message) {
        ((BaseActivity) requireActivity()).showAlertDialog("", message);
    }

    /** Asks for the e-mail address (the one typed to sign in, to begin with) and sends it. */
    @Override
    public void showForgotPassword(String message) {
        // The layout's root must be an EditText for this cast to hold.
        EditText email = (EditText) getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        email.setText(message);
        email.setHint(preferences.AppPreferences.getInstance().getTranslation("email_address", "Email address"));
        new android.app.AlertDialog.Builder(requireContext())
                .setTitle(preferences.AppPreferences.getInstance().getTranslation("forgot_password", "Forgot password?"))
                .setView(email)
                .setPositiveButton(preferences.AppPreferences.getInstance().getTranslation("send_caps", "SEND"), (dialog, which) -> presenter.forgotPassword(email.getText().toString().trim()))
                .setNegativeButton(preferences.AppPreferences.getInstance().getTranslation("cancel", "CANCEL"), null)
                .show();
    }

    @Override
    public void logEvent(String name, java.util.HashMap<String, Object> params, String step, double value) {
        ((AuthFragment) getParentFragment()).logEventMetric(name, params, step, value);
    }
}
