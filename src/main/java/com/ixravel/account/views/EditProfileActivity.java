/*
 * Shows and edits the customer's profile, bookmarked addresses and saved cards. onCreate inflates
 * the layout, binds the views and creates an AccountState presenter; onResume starts that
 * presenter, asks it to load the account and hands it the locations string from the intent. The
 * presenter answers through the ProfileView methods: fillProfile fills the inputs and the gender
 * spinner, the single-message methods toggle per-field error labels, showAddresses and showDate
 * fill the address list and the birth-date picker, onCustomerLoaded closes the screen after an
 * update, and onAccountDeleted shows a dialog and schedules a delayed action. setupTranslations
 * and setupViews label the views and wire the buttons and the saved-card list.
 */
package com.ixravel.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import actions.DelayedAction;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;
import com.ixravel.account.AccountState;
import com.ixravel.account.adapters.SavedCardsAdapter;
import com.ixravel.base.BaseActivity;

import app.account.callbacks.AccountCallback;
import app.account.callbacks.ProfileView;
import app.loyalty.qr.ClickCallback;

import translations.TextTranslations;
import formatting.PriceFormatter;
import listadapters.AccountSpinnerAdapter;
import addresses.AddressListAdapter;
import dialogs.NoOpClickListener;
import dialogs.NoOpDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import api.SessionStore;
import preferences.AppPreferences;
import storage.CustomerSession;

public class EditProfileActivity extends BaseActivity implements ProfileView {

    /**
     * onCreate sets this to an AccountState and onResume casts it back to AccountState, so any
     * other AccountCallback passed to setPresenter makes onResume throw ClassCastException.
     */
    public AccountCallback presenter;
    public static final int NO_FLAGS = 0;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.username_container)
    CardView emailContainer;

    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.rv_bookmarked_addresses)
    RecyclerView rvAddresses;
    @BindView(R.id.rv_saved_cards)
    RecyclerView rvSavedCards;
    @BindView(R.id.first_name_label)
    TextView firstNameLabel;
    @BindView(R.id.last_name_label)
    TextView lastNameLabel;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.username_label)
    TextView emailAddressLabel;
    @BindView(R.id.bookmarked_addresses_label)
    TextView addressLabel;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.username)
    EditText email;
    @BindView(R.id.first_name_error)
    TextView firstNameError;
    @BindView(R.id.last_name_error)
    TextView lastNameError;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.email_error)
    TextView emailError;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.new_password_error)
    TextView newPasswordError;
    @BindView(R.id.confirm_password_error)
    TextView confirmPasswordError;
    @BindView(R.id.update)
    MaterialButton update;
    @BindView(R.id.delete)
    MaterialButton delete;
    @BindView(R.id.password_container)
    LinearLayout passwordContainer;
    @BindView(R.id.gender_container)
    LinearLayout genderContainer;
    @BindView(R.id.gender_spinner)
    Spinner genderSpinner;
    @BindView(R.id.date_of_birth)
    TextView dateOfBirth;
    @BindView(R.id.date_of_birth_label)
    TextView dateOfBirthLabel;
    @BindView(R.id.gender_label)
    TextView genderLabel;
    public SavedCardsAdapter savedCardsAdapter;
    /**
     * The same list instance is handed to savedCardsAdapter. setupViews refills it in place and
     * then notifies the adapter, instead of building a new list.
     */
    public final ArrayList savedCards = new ArrayList<>();
    @BindView(R.id.saved_cards_label)
    TextView savedCardsLabel;
    public SessionStore session;

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void fillProfile(String firstName, String lastName, String gender, String phone, String email) {
        // append adds the value after any text already in the field instead of replacing it.
        this.firstName.append(firstName);
        this.lastName.append(lastName);
        // Spinner positions follow the order of these adds: 0 is the prompt, 1 is male and 2 is
        // female.
        ArrayList<String> genderItems = new ArrayList<>();
        genderItems.add(AppPreferences.getInstance().getTranslation("select_gender", "Select gender"));
        genderItems.add(AppPreferences.getInstance().getTranslation("male", "Male"));
        genderItems.add(AppPreferences.getInstance().getTranslation("female", "Female"));
        AccountSpinnerAdapter reasonsAdapter = new AccountSpinnerAdapter(this, genderItems);
        reasonsAdapter.setDropDownViewResource(R.layout.item_account_spinner);
        genderSpinner.setAdapter(reasonsAdapter);
        // Matching ignores case, and anything else falls back to the prompt: "FEMALE" selects 2
        // and "other" selects 0. gender must not be null.
        genderSpinner.setSelection(gender.equalsIgnoreCase("male") ? 1 : gender.equalsIgnoreCase("female") ? 2 : 0);
        genderSpinner.setOnItemSelectedListener(new GenderSelectionListener(this));

        // When the key matches, the first character of phone is replaced by the configured dialing
        // code: code "+30" with phone "0691" gives "+30691". phone must then be non-empty, or
        // substring(1) throws. In this branch phone becomes read-only and email editable; with any
        // other key email is read-only.
        if (AppPreferences.getInstance().getKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            phone = AppPreferences.getInstance().getConcept().getDialingCode() + phone.substring(1);
            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);

        }
        this.phoneNumber.append(PriceFormatter.formatNumber(phone));
        this.email.append(email);
        // The watcher is added after the initial append, so filling the field here does not
        // trigger it.
        this.phoneNumber.addTextChangedListener(new PhoneNumberFormatWatcher(this));

        // Delete is visible only when the customer's account type equals "full", ignoring case. It
        // uses the same listener class as update in setupViews, told apart by the second argument.
        this.delete.setVisibility(CustomerSession.getInstance().getCustomer().getAttributes().getAccountType().equalsIgnoreCase("full") ? View.VISIBLE : View.GONE);
        this.delete.setOnClickListener(new SaveProfileClickListener(this, 1));
    }

    @Override
    public void showError(String message) {
        showAlertDialog("", message);
    }

    /**
     * Each message method like this one drives one field's error label: an empty message hides it,
     * and any other text is shown and closes open dialogs. This one targets the phone number, and
     * a null message throws.
     */
    @Override
    public void showWarning(String message) {
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Despite its name, this reports first-name errors.
     */
    @Override
    public void showSuccess(String message) {
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showStatus(String message) {

    }

    /**
     * Reports last-name errors.
     */
    @Override
    public void showTitle(String message) {
        if (message.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(message);
            lastNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Reports email errors.
     */
    @Override
    public void showSubtitle(String message) {
        if (message.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(message);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Reports new-password errors.
     */
    @Override
    public void showLabel(String message) {
        if (message.isEmpty()) {
            newPasswordError.setVisibility(View.GONE);
        } else {
            newPasswordError.setText(message);
            newPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Reports confirm-password errors.
     */
    @Override
    public void showInfo(String message) {
        if (message.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(message);
            confirmPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setSaveEnabled(boolean enable) {

    }

    @Override
    public void onAccountDeleted() {
        dismissDialogs();
        new AccountDialogFragment().show(getSupportFragmentManager(), "AccountDialogFragment");
        try {
            // The DelayedAction runs 2300 ms later on a Handler tied to the calling thread's
            // looper. Creating that Handler throws on a thread without a looper; the catch absorbs
            // this, so the dialog still shows.
            new Handler().postDelayed(new DelayedAction(this, 25), 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Hides both the label and the list; showAddresses shows them again when it receives a
        // non-empty list.
        addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void showAddresses(ArrayList addresses) {
        // The adapter is built from the presenter, not from addresses, so here the list only
        // decides whether the label and the RecyclerView are visible.
        if (addresses.size() > 0) {
            addressLabel.setVisibility(View.VISIBLE);
            AddressListAdapter adapter = new AddressListAdapter(presenter, true);
            rvAddresses.setAdapter(adapter);
        } else {
            addressLabel.setVisibility(View.GONE);
        }
        rvAddresses.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
        dismissDialogs();
    }

    @Override
    public void showDate(String validDate, Date date) {
        //Get today date time
        Calendar cal;
        cal = Calendar.getInstance();
        // With a non-empty validDate, date seeds the picker and must be non-null, and the text
        // turns black. Otherwise the picker starts at today, and the field shows a prompt in the
        // last-name hint colour so it reads as unfilled.
        if (validDate != null && !validDate.isEmpty()) {
            cal.setTime(date);
            dateOfBirth.setText(validDate);
            dateOfBirth.setTextColor(Color.BLACK);
        } else {
            cal.setTime(new Date());
            TextTranslations.setTranslation("select_dob", "Select date of birth", dateOfBirth);
            dateOfBirth.setTextColor(lastName.getCurrentHintTextColor());
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new NoOpDateSetListener(),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // The maximum is the moment of this call, so no date after today can be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        // The positive button's listener gets the dialog and the same cal that seeded the picker's
        // year, month and day.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppPreferences.getInstance().getTranslation("select", "SELECT"), new DialogClickListener(this, datePickerDialog, cal, 0));
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppPreferences.getInstance().getTranslation("cancel", "CANCEL"), new NoOpClickListener(0));
        // Each call replaces the click handler, so only the picker built by the latest showDate
        // call opens.
        dateOfBirth.setOnClickListener(v -> datePickerDialog.show());
    }

    @Override
    public void showPoints(Double balance) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        // The presenter is created only after the views exist.
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        presenter = new AccountState(this);
    }

    @Override
    public void onCustomerLoaded() {
        // A NullPointerException from the toast or from navigation is swallowed, so the screen can
        // stay open with no message.
        try {
            dismissDialogs();
            Toast.makeText(this, AppPreferences.getInstance().getTranslation("profile_updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the account is reloaded each time the screen returns.
        // getExtras() is null when the activity was started without extras, and that throws here.
        // The locations extra defaults to an empty string.
        super.onResume();
        ((AccountState) presenter).start();
        ((AccountState) presenter).loadAccount();
        ((AccountState) presenter).setLocations(getIntent().getExtras().getString("locations",""));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Calls with a key and a view translate by key only; calls with three arguments also pass
        // a default English text.
        TextTranslations.setTranslation("back", back);
        TextTranslations.setTranslation("account", title);
        TextTranslations.setTranslation("first_name", firstNameLabel);
        TextTranslations.setTranslation("last_name", "LAST NAME", lastNameLabel);
        TextTranslations.setTranslation("date_of_birth_caps", "DATE OF BIRTH", dateOfBirthLabel);
        TextTranslations.setTranslation("gender_caps", "GENDER", genderLabel);
        TextTranslations.setTranslation("email_address", emailAddressLabel);
        TextTranslations.setTranslation("phone_number", phoneNumberLabel);

        firstName.setHint(AppPreferences.getInstance().getTranslation("enter_first_name"));
        lastName.setHint(AppPreferences.getInstance().getTranslation("enter_last_name"));
        phoneNumber.setHint(AppPreferences.getInstance().getTranslation("enter_phone_number_caps"));
        email.setHint(AppPreferences.getInstance().getTranslation("enter_email"));
        newPassword.setHint(AppPreferences.getInstance().getTranslation("enter_new_password"));
        confirmPassword.setHint(AppPreferences.getInstance().getTranslation("confirm_new_password"));
        TextTranslations.setTranslation("bookmarked_addresses_caps", addressLabel);
        TextTranslations.setTranslation("update_account_caps", "UPDATE", update);
        TextTranslations.setTranslation("delete_account_caps", "DELETE ACCOUNT", delete);

        // This label is upper-cased after translation, while the other labels use keys whose texts
        // are already in capitals.
        savedCardsLabel.setText(AppPreferences.getInstance().getTranslation("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // One listener class serves both back and the gender container, chosen by the second
        // argument.
        this.back.setOnClickListener(new NavigationClickListener(this, 0));
        this.genderContainer.setOnClickListener(new NavigationClickListener(this, 1));

        // This is the same key comparison as in fillProfile; when it matches, the email label and
        // its card are hidden.
        if (AppPreferences.getInstance().getKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }

        this.confirmPassword.setOnEditorActionListener(new SubmitEditorActionListener(this));
        update.setOnClickListener(new SaveProfileClickListener(this, 0));
        // The adapter is created only once, so repeated setupViews calls keep the same adapter and
        // ClickCallback. The list is then cleared and refilled from preferences, and the label
        // shows only when cards remain.
        if (savedCardsAdapter == null)
            savedCardsAdapter = new SavedCardsAdapter(savedCards, new ClickCallback(this, 26));
        rvSavedCards.setAdapter(savedCardsAdapter);
        savedCards.clear();
        savedCards.addAll(AppPreferences.getInstance().getSavedCards());
        if (savedCards.isEmpty()) {
            savedCardsLabel.setVisibility(View.GONE);
        } else {
            savedCardsLabel.setVisibility(View.VISIBLE);
        }
        // This call is needed because savedCards was changed in place behind the adapter.
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for an object that is not an AccountCallback.
        this.presenter = (AccountCallback) presenter;
    }

    @Override
    public void logEvent(String eventName, HashMap<String, Object> attributes, String metricName, double value) {
        logEventAttributesMetric(eventName, attributes, metricName, value);
    }
}
