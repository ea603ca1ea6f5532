/*
 * Shows the signed-in customer's account screen: profile details, bookmarked addresses, saved
 * cards and reward points. onCreate binds the views and installs an AccountState presenter built
 * around this screen. onResume shows a loading dialog, starts the presenter, loads data and
 * fetches by the customer id, and the ProfileView methods below receive the results and dismiss
 * the dialog. setupViews subscribes an EventConsumer to the shared RxBus and onDestroy removes it,
 * so the two must stay paired. Leaving the screen returns to MainActivity with the menu selected.
 */
package com.ixravel.account.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import addresses.AddressListAdapter;

import app.api.ApiClient;

import bus.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.callbacks.AccountCallback;
import callbacks.PresenterCallback;
import app.account.callbacks.ProfileView;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;
import com.ixravel.account.AccountState;
import com.ixravel.account.adapters.SavedCardsAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import events.EventConsumer;

import formatting.PriceFormatter;

import listeners.AccountClickListener;
import listeners.HeaderClickListener;

import app.resource.AndroidUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import preferences.AppPreferences;

import storage.CustomerSession;

import translations.TextTranslations;

import utils.AppUtils;

public class AccountActivity extends BaseActivity implements ProfileView {
    
    @BindView(org.koin.android.R.id.title)
    TextView title;

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.action)
    MaterialButton action;

    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.your_details_label)
    TextView details;

    @BindView(R.id.bookmarked_addresses_label)
    TextView bookmarkedAddressesLabel;

    @BindView(R.id.full_name)
    TextView fullName;

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.log_out)
    MaterialButton logOut;

    @BindView(R.id.add_address)
    MaterialButton addAddress;
    
    @BindView(R.id.saved_cards_label)
    TextView savedCardsLabel;

    @BindView(R.id.rv_bookmarked_addresses)
    RecyclerView rvAddresses;

    @BindView(R.id.rv_saved_cards)
    RecyclerView rvSavedCards;

    @BindView(R.id.change_password)
    MaterialButton changePassword;
    
    @BindView(R.id.revel_reward_point)
    TextView revelRewardsPoint;
    
    @BindView(R.id.points_label)
    TextView pointsLabel;

    /**
     * Held as AccountCallback, but onResume casts it to AccountState, so anything passed to
     * setPresenter must be an AccountState or onResume throws ClassCastException.
     */
    public AccountCallback presenter;

    /**
     * This list instance is shared with savedCardsAdapter; onDataLoaded refills it in place so the
     * adapter keeps seeing the same list.
     */
    public final ArrayList savedCards = new ArrayList<>();
    public SavedCardsAdapter savedCardsAdapter;
    /**
     * When true, onBackPressed adds the isFromLogOut extra to the MainActivity intent.
     */
    public boolean fromLogOut = false;

    /**
     * Process-wide bus instance; the subscription made in setupViews must be removed from this
     * same object in onDestroy.
     */
    public final RxBus dispatcher = RxBus.getInstance();

    /**
     * Kept so onDestroy can unsubscribe the exact consumer that setupViews registered.
     */
    private EventConsumer busSubscription;

    @Override
    public void showError(String message) {
        // The alert is shown with an empty title and the message as its body.
        showAlertDialog("", message);
    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void showMessage(String message) {
        // Closes the loading dialog opened in onResume before showing the toast.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showPoints(Double points) {
        // Both views are revealed here; String.valueOf of a Double gives text such as "120.0" for
        // 120, and "null" if points is null.
        revelRewardsPoint.setVisibility(View.VISIBLE);
        pointsLabel.setVisibility(View.VISIBLE);
        revelRewardsPoint.setText(String.valueOf(points));
        TextTranslations.setTranslation("loyalty_points", "points", pointsLabel);
    }

    @Override
    public void onBackPressed() {
        // The four tab extras select the menu; REORDER_TO_FRONT brings an existing MainActivity
        // forward instead of stacking a new one, and finish then removes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        if (fromLogOut) {
            intent.putExtra("isFromLogOut", true);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(AppUtils.enterAnimation(), AppUtils.exitAnimation());
        finish();
    }

    @Override
    public void showAddresses(ArrayList addresses) {
        // The list only decides visibility: the adapter is built from the presenter, not from
        // addresses. An empty list hides the RecyclerView.
        if (addresses.size() > 0) {
            AddressListAdapter adapter = new AddressListAdapter(presenter, false);
            rvAddresses.setAdapter(adapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setVisibility(View.GONE);
        }
        // Runs in both branches, so the loading dialog from onResume closes even when there are no
        // addresses.
        dismissDialogs();
    }

    @Override
    public void onCustomerLoaded() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which needs every bound id to be
        // present, and the presenter is created after binding.
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        setPresenter(new AccountState(this));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        // The header shows back and action and hides the cart.
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        // callbacks
        busSubscription = new EventConsumer(this, 25);
        // Every event posted on the shared bus now reaches this consumer until onDestroy
        // unsubscribes it.
        dispatcher.toObservable().subscribe(busSubscription);

        // The second argument tells the listener which header button it serves.
        back.setOnClickListener(new HeaderClickListener(this, 0));
        action.setOnClickListener(new HeaderClickListener(this, 1));

        // The same listener type serves log out, change password and add address, told apart by
        // the second argument.
        logOut.setOnClickListener(new AccountClickListener(this, 0));

        changePassword.setOnClickListener(new AccountClickListener(this, 1));

        addAddress.setOnClickListener(new AccountClickListener(this, 2));

        // Created once and reused on later setupViews calls so it stays bound to the savedCards
        // list.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new SavedCardsAdapter(savedCards);
        }
        rvSavedCards.setAdapter(savedCardsAdapter);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = ((AccountCallback) presenter);
    }

    @Override
    public void setupTranslations() {
        TextTranslations.setTranslation("back", back);
        TextTranslations.setTranslation("account", title);
        TextTranslations.setTranslation("edit_caps", action);
        // Falls back to the given English text when no translation exists, then upper-cases the
        // result.
        changePassword.setText(AppPreferences.getInstance().getTranslation("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        TextTranslations.setTranslation("your_details_caps","YOUR DETAILS", details);
        TextTranslations.setTranslation("logout_caps", logOut);
        TextTranslations.setTranslation("bookmarked_addresses_caps","BOOKMARKED ADDRESSES", bookmarkedAddressesLabel);
        TextTranslations.setTranslation("add_an_address_caps","ADD AN ADDRESS", addAddress);
        savedCardsLabel.setText(AppPreferences.getInstance().getTranslation("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void showLabel(String message) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void onDataLoaded() {
        // Clears then refills from preferences; the label is hidden when no card remains.
        // notifyDataSetChanged needs savedCardsAdapter, so setupViews must have run before this.
        savedCards.clear();
        savedCards.addAll(AppPreferences.getInstance().getSavedCards());
        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDate(String key, Date selectedDate) {

    }
    
    @Override
    public void fillProfile(String fullName, String emailAddress, String phoneNumber, String phoneVerifiedAt, String email) {
        // The fullName view shows both name arguments joined by one space, e.g. "A" and "B" give
        // "A B".
        this.fullName.setText(fullName + " " + emailAddress);
        // for this brand the number is shown with the dialing code instead of its first digit, and the email is hidden
        if(AppPreferences.getInstance().getKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")){
            // substring(1) drops the first character, e.g. "0712" with dialing code "+44" becomes
            // "+44712"; an empty phoneNumber throws StringIndexOutOfBoundsException.
            phoneNumber = AppPreferences.getInstance().getConcept().getDialingCode() + phoneNumber.substring(1);
            this.email.setVisibility(View.GONE);
        }
        this.phoneNumber.setText(PriceFormatter.formatPhoneNumber(phoneNumber));
        // The text is set even when the view was hidden above.
        this.email.setText(email);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // The email view is shown only when enabled is true and the preferences key differs from
        // the same key checked in fillProfile.
        email.setVisibility((enabled && !AppPreferences.getInstance().getKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives the change-password button's visibility, not a refresh indicator.
        changePassword.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void logEvent(String name, HashMap<String, Object> params, String step, double values) {
        logEventAttributesMetric(name, params, step, values);
    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog opens first; showMessage and showAddresses close it. The customer
        // from CustomerSession must be present or getId fails, and the fetch result goes to the
        // presenter through PresenterCallback.
        showLoadingDialog();
        ((AccountState) presenter).start();
        ((AccountState) presenter).loadData();
        AccountState accountState = (AccountState) presenter;
        ApiClient.createProductApi().fetchByKey(CustomerSession.getInstance().getCustomer().getId(), new PresenterCallback(accountState, 0));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the activity is torn down so the bus stops delivering to this
        // screen.
        dispatcher.unsubscribe(busSubscription);
        super.onDestroy();
    }
}
