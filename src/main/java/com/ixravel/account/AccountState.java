package com.ixravel.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.account.callbacks.AccountCallback;
import app.account.callbacks.AccountResponseCallback;
import app.account.callbacks.ProfileView;
import app.api.ApiClient;

import storage.CustomerSession;

/**
 * Presenter of the account screens: the signed-in customer's profile, saved cards and bookmarked
 * addresses (all, labelled and unlabelled).
 */
public final class AccountState implements AccountCallback {
    public final ProfileView view;
    public ArrayList addresses = new ArrayList<>();
    public ArrayList labeledAddresses = new ArrayList<>();
    public ArrayList unlabeledAddresses = new ArrayList<>();

    public AccountState(ProfileView view) {
        this.view = view;
    }

    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /** The account screen: profile, then the saved cards and the addresses from the server. */
    public void loadData() {
        Customer customer = CustomerSession.getInstance().getCustomer();
        Customer.Attributes a = customer.getAttributes();
        String email = a.getEmail() == null ? "" : a.getEmail();
        view.fillProfile(a.getFirstName(), a.getLastName(), a.getMobile(), "", email);
        view.setSaveEnabled(!email.isEmpty());
        view.setRefreshing("full".equalsIgnoreCase(a.getAccountType()));
        ApiClient.createProductApi().fetchByCode(customer.getId(), new AccountResponseCallback(this, 0));
        ApiClient.createProductApi().fetchPageOne(customer.getId(), new AccountResponseCallback(this, 7));
    }

    /** The edit form: the stored profile and its date of birth (sent as yyyy-MM-dd, shown as MM/dd/yy). */
    public void loadAccount() {
        Customer.Attributes a = CustomerSession.getInstance().getCustomer().getAttributes();
        view.fillProfile(a.getFirstName(), a.getLastName(), a.getGender() == null ? "" : a.getGender(),
                a.getMobile(), a.getEmail() == null ? "" : a.getEmail());
        Date date = null;
        try {
            date = a.getDateOfBirth() == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(a.getDateOfBirth());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        view.showDate(date == null ? "" : new SimpleDateFormat("MM/dd/yy", Locale.getDefault()).format(date), date);
    }

    /** The addresses the account screen passed on, as JSON; none hides the address list. */
    public void setLocations(String json) {
        List<Address> list = json.isEmpty() ? null : new Gson().fromJson(json, new TypeToken<List<Address>>() { }.getType());
        if (list == null || list.isEmpty()) {
            view.onRefresh();
            return;
        }
        addresses = new ArrayList<>();
        labeledAddresses = new ArrayList<>();
        unlabeledAddresses = new ArrayList<>();
        for (Address address : list) {
            String label = address.getAttributes().getLabel();
            addresses.add(address);
            (label != null && !label.isEmpty() ? labeledAddresses : unlabeledAddresses).add(address);
        }
        view.showAddresses(addresses);
    }

    /** Fetches the customer again after a change; the view hears onCustomerLoaded. */
    public void refreshCustomer() {
        ApiClient.createProductApi().fetchByQuery(CustomerSession.getInstance().getCustomer().getId(), new AccountResponseCallback(this, 6));
    }
}
