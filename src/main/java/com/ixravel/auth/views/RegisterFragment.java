/*
 * Runs the registration form shown inside a parent AuthFragment. It inflates and binds the form
 * views, hands itself to an AuthPresenter as the SignInView, and forwards registration, keyboard,
 * sign-up-details and metric calls to the parent. Settings from AppPreferences decide which parts
 * appear: the email field follows the login option, the Google row follows the social login
 * option, the language switcher follows the secondary language and language list, and the phone
 * prefix spinner follows the allowed countries. The instance is retained, so its plain fields
 * (animation flag, dial code, selected country index) outlive view recreation, while the bound
 * views are replaced each time onCreateView runs.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import app.checkout.AuthPresenter;
import app.checkout.LanguagePositionListener;
import app.checkout.SignInView;

import java.util.ArrayList;
import java.util.HashMap;

import translations.TextTranslations;

import adapters.CountryAdapter;
import adapters.CountrySelectListener;

import base.BaseFragment;

import preferences.AppPreferences;
import settings.LocaleManager;

public class RegisterFragment extends BaseFragment implements SignInView {


    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.full_name_label)
    TextView fullNameLabel;
    @BindView(R.id.full_name_error)
    TextView fullNameError;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    Spinner phoneNumberPrefix;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.username_label)
    TextView emailAddressLabel;
    @BindView(R.id.username_error)
    TextView emailAddressError;
    @BindView(R.id.password_label)
    TextView passwordLabel;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.full_name_container)
    CardView fullNameContainer;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.username_container)
    CardView emailAddressContainer;
    @BindView(R.id.password_container)
    CardView passwordContainer;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.username)
    EditText emailAddress;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.google)
    CardView google;
    @BindView(R.id.tvGoogle)
    TextView tvGoogle;
    @BindView(R.id.language_container)
    ConstraintLayout languageContainer;
    @BindView(R.id.language_segmented)
    SegmentedButtonGroup languageSegmented;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.ivHidePassword)
    ImageView ivHidePassword;
    @BindView(R.id.french)
    SegmentedButton french;
    @BindView(R.id.arabic)
    SegmentedButton arabic;
    @BindView(R.id.english)
    SegmentedButton english;
    public boolean ready = true;
    /**
     * Cleared on the first onResume so the entrance animation plays once per fragment instance.
     * Because the instance is retained, it is not replayed when the view is rebuilt after a
     * configuration change.
     */
    public boolean animateOnResume = true;

    /**
     * Created in onCreate and replaceable through setPresenter; any other object passed there
     * fails the cast to AuthPresenter.
     */
    public AuthPresenter presenter;

    /**
     * Holds the configured allowed countries and is cleared and refilled in place by setupViews,
     * so the reference given to the CountryAdapter stays the same.
     */
    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Empty string and -1 mean unset. setupViews fills them from the first allowed country only
     * while they are still unset, so a choice kept by the retained instance survives a rebuilt
     * view.
     */
    public String dialCode = "";
    public int selectedCountryIndex = -1;
    /**
     * Read from config in onViewCreated. While it is not EMAIL, onResume skips the email animation
     * and setupViews hides the email label and field.
     */
    public LoginOption loginOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenter and the phone fields above, across
        // configuration changes; only the view hierarchy is recreated.
        setRetainInstance(true);
        presenter = new AuthPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Fills the @BindView fields through RegisterFragment_ViewBinding; every method below that
        // touches a view depends on this having run for the current view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before anything is animated, so if an animation call throws, the
        // sequence is not retried on the next resume.
        if (animateOnResume) {
            animateOnResume = false;
            container.setVisibility(View.VISIBLE);
            try {
                // The cast assumes the host is a BaseActivity. A different host throws
                // ClassCastException, which the catch below swallows, and the views keep their
                // layout state.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    activity.animateSpringView(Techniques.SlideInUp, 300, fullNameLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 350, fullNameContainer, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 400, phoneNumberLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 450, phoneNumberContainer, View.GONE);
                    // The email label and field are animated only in email mode, which matches
                    // setupViews hiding them otherwise.
                    if (loginOption == LoginOption.EMAIL) {
                        activity.animateSpringView(Techniques.SlideInUp, 500, emailAddressLabel, View.GONE);
                        activity.animateSpringView(Techniques.SlideInUp, 550, emailAddressContainer, View.GONE);
                    }
                    activity.animateSpringView(Techniques.SlideInUp, 600, passwordLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 650, passwordContainer, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 750, register, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, 900, languageContainer, View.GONE);

                    String socialOption = AppPreferences.getInstance().getConfig().getSocialLoginOption();
                    // Traced: a null, empty or "apple" value (any case) hides both the divider and
                    // the Google card; "google_facebook" animates both; "facebook" animates the
                    // divider but hides the Google card, because contains is case-sensitive.
                    if (socialOption == null || socialOption.isEmpty() || socialOption.equalsIgnoreCase("apple")) {
                        or.setVisibility(View.GONE);
                        google.setVisibility(View.GONE);

                    } else {
                        activity.animateSpringView(Techniques.SlideInUp, 950, or, View.GONE);
                        if (socialOption.contains("google")) {
                            activity.animateSpringView(Techniques.SlideInUp, 1000, google, View.GONE);
                        } else {
                            google.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, after the views are bound and before the presenter starts, because setupViews
        // and onResume both branch on it.
        loginOption = AppPreferences.getInstance().getConfig().getLoginOption();

        presenter.start();

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Hints and the button text come from AppPreferences translations with an English fallback
        // as the second argument. Labels go through TextTranslations, and only full_name passes an
        // explicit fallback there.
        firstName.setHint(AppPreferences.getInstance().getTranslation("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        TextTranslations.setTranslation("full_name", "FULL NAME", fullNameLabel);
        TextTranslations.setTranslation("phone_number", phoneNumberLabel);
        TextTranslations.setTranslation("email_address", emailAddressLabel);
        TextTranslations.setTranslation("password", passwordLabel);
        password.setHint(AppPreferences.getInstance().getTranslation("please_type_your_password_here", "Please type your password here"));
        register.setText(AppPreferences.getInstance().getTranslation("register", "REGISTER"));
        TextTranslations.setTranslation("or", or);
        TextTranslations.setTranslation("sign_in_with_google", tvGoogle);

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (AuthPresenter) presenter;
    }


    /**
     * showMessage and showWarning both write to the email error line, so the later call wins; an
     * empty string hides the line. A null message, or a call after unbind has nulled the views,
     * raises NullPointerException, which is swallowed, so the call does nothing.
     */
    @Override
    public void showMessage(String message) {
        try {
            if (message.isEmpty())
                emailAddressError.setVisibility(View.GONE);
            else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Drives the error line under the full name field with the same rule: empty hides it, any
     * other text is shown.
     */
    @Override
    public void showProgress(String s) {
        try {
            if (s.isEmpty())
                fullNameError.setVisibility(View.GONE);
            else {
                fullNameError.setText(s);
                fullNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Drives the error line under the phone number field with the same empty-hides rule.
     */
    @Override
    public void showInfo(String s) {
        try {
            if (s.isEmpty())
                phoneNumberError.setVisibility(View.GONE);
            else {
                phoneNumberError.setText(s);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showWarning(String s) {
        try {
            if (s.isEmpty())
                emailAddressError.setVisibility(View.GONE);
            else {
                emailAddressError.setText(s);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showError(String message) {


    }

    /**
     * Same rule for the error line under the password field.
     */
    @Override
    public void showPasswordError(String s) {
        try {
            if (s.isEmpty())
                passwordError.setVisibility(View.GONE);
            else {
                passwordError.setText(s);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public void showSuccess(String s) {

    }

    /**
     * These forwarding methods cast getParentFragment() to AuthFragment, so this fragment must be
     * a child of an AuthFragment. With no parent the call throws NullPointerException; with
     * another parent type it throws ClassCastException.
     */
    @Override
    public void registerUser(boolean guest, String customerId, String email, String password, String mobile) {
        ((AuthFragment) getParentFragment()).registerUser(guest, customerId, email, password, mobile);
    }

    @Override
    public void hideKeyboard() {
        ((AuthFragment) getParentFragment()).hideKeyboard();
    }

    @Override
    public void showForgotPassword(String message) {

    }

    @Override
    public void showSignUpDetails(String name, String email, String phone) {
        ((AuthFragment) getParentFragment()).showSignUpDetails(name, email, phone);
    }

    @Override
    public void logEvent(String s, HashMap params, String accessToken, double orderId) {
        ((AuthFragment) getParentFragment()).logEventMetric(s, params, accessToken, orderId);
    }

    @Override
    public void setupViews() {
        String secondaryLanguage = AppPreferences.getInstance().getConfig().getSecondaryLanguage();
        // A missing or empty secondary language makes the switcher INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        if (secondaryLanguage == null || secondaryLanguage.isEmpty()) {
            languageContainer.setVisibility(View.INVISIBLE);
        }
        String socialLoginOption = AppPreferences.getInstance().getConfig().getSocialLoginOption();
        // This only makes the Google row visible and never hides it. A non-Google option keeps
        // whatever visibility the layout or onResume gave it.
        boolean contains = socialLoginOption != null && socialLoginOption.contains("google");
        if (contains) {
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);

        }
        if (loginOption == LoginOption.EMAIL) {
            emailAddressContainer.setVisibility(View.VISIBLE);
            emailAddressLabel.setVisibility(View.VISIBLE);
        } else {
            emailAddressContainer.setVisibility(View.GONE);
            emailAddressLabel.setVisibility(View.GONE);

        }
        // With exactly one allowed country, the prefix spinner is disabled and its background
        // removed, so the prefix cannot be changed.
        if (AppPreferences.getInstance().getConfig().getAllowedCountries().size() == 1) {
            phoneNumberPrefix.setBackground(null);
            phoneNumberPrefix.setEnabled(false);

        }

        // The list is cleared before refilling so that repeated setupViews calls do not duplicate
        // countries.
        allowedCountries.clear();
        allowedCountries.addAll(AppPreferences.getInstance().getConfig().getAllowedCountries());
        if (dialCode.isEmpty() && !allowedCountries.isEmpty()) {
            dialCode = allowedCountries.get(0).getDialCode();
        }
        if (selectedCountryIndex == -1 && allowedCountries.size() > 0) {
            selectedCountryIndex = 0;
        }
        phoneNumberPrefix.setOnItemSelectedListener(new CountrySelectListener(this, 3));

        CountryAdapter countriesArrayAdapter = new CountryAdapter(requireContext(), allowedCountries);
        phoneNumberPrefix.setAdapter(countriesArrayAdapter);
        // The phone input limit is 13 minus the dial code digits. For "+44" the plus is dropped,
        // leaving 2, so at most 11 characters; with an empty dial code the limit stays 13. The
        // limit is set only here, so a later dialCode change does not alter it unless setupViews
        // runs again.
        int maxLength = 13;
        int extraCharacters = dialCode.replace("+", "").length();
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength - extraCharacters)});
        // Each watcher and click listener receives this fragment plus a distinct int: 0 and 1 for
        // the text watchers, 0 to 2 for the three click targets.
        phoneNumber.addTextChangedListener(new FieldTextWatcher(this, 0));
        password.addTextChangedListener(new FieldTextWatcher(this, 1));
        ivHidePassword.setOnClickListener(new ButtonClickListener(this, 0));
        register.setOnClickListener(new ButtonClickListener(this, 1));
        google.setOnClickListener(new ButtonClickListener(this, 2));
        // The configured codes are copied into a new list, and each matching code shows its
        // button: "fr", "en-us" and "ar-sa", compared ignoring case. Other codes are ignored, and
        // no button is hidden here.
        ArrayList<String> availableLanguages = new ArrayList<>(AppPreferences.getInstance().getConfig().getLanguages());
        if (availableLanguages.size() > 0) {
            for (String lang : availableLanguages) {
                if (lang.equalsIgnoreCase("fr")) french.setVisibility(View.VISIBLE);
                else if (lang.equalsIgnoreCase("en-us")) english.setVisibility(View.VISIBLE);
                else if (lang.equalsIgnoreCase("ar-sa")) arabic.setVisibility(View.VISIBLE);
            }
        }
        // The segment position follows the active locale: the default locale gives 0, the
        // secondary locale gives 1, and any other gives 2. For example, a device on the secondary
        // locale starts with position 1 selected.
        int i = 0;
        if (!LocaleManager.getInstance().isDefaultLocale()) {
            if (LocaleManager.getInstance().isSecondaryLocale()) i = 1;
            else i = 2;
        }
        languageSegmented.setPosition(i, true);
        languageSegmented.setOnPositionChangedListener(new LanguagePositionListener(this));
    }
}
