// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
// A billing service: the payment sheet's charge is answered "DECLINED" unless a test's own call sets
// nextChargeStatus; no card data is taken here.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

public class SDKSession {
    /** The status the next charge gets ("CAPTURED", "DECLINED"); tests may set it, the app never does. */
    public static String nextChargeStatus = "DECLINED";
    /** The sessions started, newest last (what reached the payment sheet). */
    public static final List<SDKSession> started = new ArrayList<>();
    private static int count;
    private final List<SessionDelegate> delegates = new ArrayList<>();
    public TapCurrency currency;
    public Customer customer;
    public BigDecimal amount;
    public Reference reference;
    public boolean allowSaveCard, requires3DSecure;
    public TransactionMode mode;
    public String postUrl;

    public void addSessionDelegate(SessionDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void instantiatePaymentDataSource() {
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentReference(Reference reference) {
        this.reference = reference;
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
        allowSaveCard = allowed;
    }

    public void isRequires3DSecure(boolean required) {
        requires3DSecure = required;
    }

    public void setTransactionMode(TransactionMode mode) {
        this.mode = mode;
    }

    public void setPostURL(String url) {
        postUrl = url;
    }

    public void start(Activity activity) {
        started.add(this);
        for (SessionDelegate d : delegates) {
            d.sessionIsStarting();
        }
        if (currency == null || amount == null || amount.signum() <= 0) {
            for (SessionDelegate d : delegates) {
                d.sessionFailedToStart();
            }
            return;
        }
        for (SessionDelegate d : delegates) {
            d.sessionHasStarted();
        }
        Charge charge = new Charge("chg_" + (++count), nextChargeStatus);
        for (SessionDelegate d : new ArrayList<>(delegates)) {
            if ("CAPTURED".equals(charge.getStatus())) {
                d.paymentSucceed(charge);
            } else {
                d.paymentFailed(charge);
            }
        }
    }
}
