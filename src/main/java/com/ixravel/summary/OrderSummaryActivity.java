/*
 * Shows an order summary screen and starts card payment through the goSell SDK. onCreate binds the
 * views, creates a PaymentPresenter with this activity as its view, starts it and asks it to load
 * the summary. The presenter then calls back into the PaymentView methods, such as
 * showOrderTotals, showTax, showEarnPoints and startPayment. setupViews reads the scheduling and
 * cash extras from the launching intent and copies the cash amount into the presenter; most other
 * displayed values come from the AppPreferences singleton. As SessionDelegate, the activity
 * receives the SDK's charge outcome and hands the charge id, with a success flag, to the
 * presenter's handleChargeResult.
 */
package com.ixravel.summary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import checkout.PaymentPresenterContract;
import checkout.PaymentView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;
import com.peldalio.sdk.android.core.IntentContract;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.favorites.MenuItemsAdapter;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import compat.ResourceLock;

import app.data2.FontProvider;

import formatting.PriceFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

import listeners.SummaryClickListener;

import preferences.AppPreferences;
import presenter.PaymentPresenter;
import settings.LocaleManager;
import storage.CustomerSession;

import theme.ThemeColors;

import dates.DateFormatter;

import translations.TextTranslations;

public class OrderSummaryActivity extends BaseActivity implements PaymentView, SessionDelegate {

    public static final int NO_FLAGS = 0;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back)
    MaterialButton back;

    /**
     * Created on the first startPayment call and reused on later calls, so one session object
     * serves every payment attempt from this screen.
     */
    public SDKSession sdkSession;
    /**
     * Assigned in onCreate and replaceable through setPresenter. Several methods cast it to
     * PaymentPresenter, so at those points it must be that concrete class or a ClassCastException
     * follows.
     */
    public PaymentPresenterContract presenter;

    @BindView(R.id.table_namber)
    TextView tableNumber;

    @BindView(R.id.table_namber_label)
    TextView tableNumberLabel;

    @BindView(R.id.branch_value)
    TextView branch;

    @BindView(R.id.branch_label)
    TextView branchLabel;

    @BindView(R.id.sched_text)
    TextView schedLabel;

    @BindView(R.id.delivery)
    TextView deliveryText;

    @BindView(R.id.delivery_label)
    TextView deliveryLabel;

    @BindView(R.id.details_label)
    TextView detailsLabel;

    @BindView(R.id.ordered_items_label)
    TextView itemsLabel;

    @BindView(R.id.payment_label)
    TextView paymentLabel;

    @BindView(R.id.payment_method_label)
    TextView paymentMethodLabel;

    @BindView(R.id.payment_method)
    TextView paymentMethodText;

    @BindView(R.id.redeemed_points_label)
    TextView redeemedPointsLabel;

    @BindView(R.id.redeemed_points)
    TextView redeemedPoints;

    @BindView(R.id.subtotal_label)
    TextView subtotalLabel;

    @BindView(R.id.subtotal)
    TextView subtotalText;

    @BindView(R.id.price_label)
    TextView priceLabel;

    @BindView(R.id.items_quantity_label)
    TextView itemsQuantityLabel;

    @BindView(R.id.order_type_value)
    TextView type;

    @BindView(R.id.order_type_label)
    TextView typeLabel;

    @BindView(R.id.discount)
    TextView discountText;

    @BindView(R.id.tax)
    TextView tax;

    @BindView(R.id.tax_label)
    TextView taxLabel;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.tv_points)
    TextView tvPoints;

    @BindView(R.id.total_label)
    TextView totalLabel;

    @BindView(R.id.discount_label)
    TextView discountLabel;

    @BindView(R.id.schedule)
    TextView scheduleText;

    @BindView(R.id.cartIconLayout)
    ConstraintLayout cart;


    @BindView(R.id.rv_menu_items)
    RecyclerView menuItemsRecyclerView;

    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;

    @BindView(R.id.redeemedPointsLayout)
    LinearLayout redeemedPointsLayout;

    @BindView(R.id.vatLayout)
    LinearLayout vatLayout;

    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;

    @BindView(R.id.order_summary_layout_schedule)
    CardView schedLayout;

    @BindView(R.id.v_earn_points_card)
    MaterialCardView vEarnPointsCard;

    @BindView(R.id.order_table_name_container)
    MaterialCardView tableNumberLayout;

    @BindView(R.id.confirm)
    MaterialButton confirm;

    /**
     * Filled from the stored cart items in setupViews. addAll appends, so the list grows again if
     * setupViews runs more than once.
     */
    public final ArrayList menuItems = new ArrayList<>();

    /**
     * Read from the "isScheduled" extra and false when the extra is absent. scheduledDate is only
     * read when this is true, so otherwise it stays null.
     */
    public boolean scheduled;
    public String scheduledDate;
    /**
     * Falls back to 0.0 when the launching intent has no "cashPresented" extra. setupViews copies
     * it into the presenter.
     */
    public double cashPresented;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the inflated view tree.
        setContentView(R.layout.activity_order_summary);
        ButterKnife.bind(this);

        // The presenter is built with this activity as its view before start and loadSummary run,
        // so its callbacks can reach the bound views.
        PaymentPresenter paymentPresenter = new PaymentPresenter(this);
        presenter = paymentPresenter;
        paymentPresenter.start();
        ((PaymentPresenter) presenter).loadSummary();
    }

    /**
     * Each optional row is shown only when its amount is non-zero, using an exact double
     * comparison. For example, discount 5.0 makes the discount row visible with "-" before the
     * formatted price, while 0.0 hides it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderTotals(double subtotal, double discount, double total, double deliveryFees, double redeemedPointsAmount, int redeemedPointsCount, ArrayList products) {

        subtotalText.setText(PriceFormatter.formatPrice(subtotal));

        if (deliveryFees != 0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(PriceFormatter.formatPrice(deliveryFees));
        }else{
            deliveryLayout.setVisibility(View.GONE);
        }

        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText("-" + PriceFormatter.formatPrice(discount));
        }else {
            discountLayout.setVisibility(View.GONE);
        }

        if (redeemedPointsAmount != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            // The label puts the raw points count in front of fixed English text. For example, 120
            // becomes "120 pts redeemed".
            redeemedPointsLabel.setText(redeemedPointsCount + " pts redeemed");
            redeemedPoints.setText("-" + PriceFormatter.formatPrice(redeemedPointsAmount));
        }else{
            redeemedPointsLayout.setVisibility(View.GONE);
        }
        // This method only hides the earn-points card, for a total of exactly zero. It never sets
        // the card visible, so a non-zero total leaves whatever visibility the card already had.
        if (total==0) {
            vEarnPointsCard.setVisibility(View.GONE);
        }

        // The field is qualified with this because the parameter named total shadows it.
        this.total.setText(PriceFormatter.formatPrice(total));
    }

    @Override
    public void showErrorDialog(String message) {
        // Open dialogs are dismissed first so the alert is not stacked on top of them. The alert
        // is shown with an empty title.
        dismissDialogs();
        showAlertDialog("",message);
    }


    @Override
    public void setupTranslations() {
        // Calls pass a translation key, an optional fallback text and the target view. Calls
        // without a fallback use the two-argument form for that key.
        TextTranslations.setTranslation("order_summary", "ORDER SUMMARY", title);

        TextTranslations.setTranslation("back", "Back", back);
        TextTranslations.setTranslation("order_details_caps", detailsLabel);

        TextTranslations.setTranslation("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TextTranslations.setTranslation("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TextTranslations.setTranslation("price_caps", "PRICE", priceLabel);

        TextTranslations.setTranslation("subtotal", subtotalLabel);

        TextTranslations.setTranslation("subtotal", subtotalLabel);
        TextTranslations.setTranslation("promo_discount", discountLabel);
        TextTranslations.setTranslation("delivery", deliveryLabel);
        TextTranslations.setTranslation("tax",taxLabel);
        TextTranslations.setTranslation("confirm_caps", "CONFIRM", confirm);
        TextTranslations.setTranslation("total_label", totalLabel);

        // The schedule label is set directly rather than through TextTranslations, so its
        // translation, or the fallback "SCHEDULE", is forced to upper case.
        schedLabel.setText(AppPreferences.getInstance().getTranslation("schedule", "SCHEDULE").toUpperCase());
        TextTranslations.setTranslation("payment_details_caps", "PAYMENT DETAILS", paymentLabel);
        TextTranslations.setTranslation("payment_method_caps", paymentMethodLabel);

        TextTranslations.setTranslation("branch_caps", "BRANCH", branchLabel);
        TextTranslations.setTranslation("order_type_caps", "ORDER TYPE", typeLabel);

        TextTranslations.setTranslation("table_number_caps", "TABLE NUMBER", tableNumberLabel);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setupViews() {

        // The intent extras are read here, not in onCreate, so setupViews must run after the
        // activity has its intent.
        scheduled = getIntent().getBooleanExtra("isScheduled",false);
        cashPresented = getIntent().getDoubleExtra("cashPresented", 0.0);

        if (scheduled) {

            // The date string is passed to DateFormatter.formatSchedule unchecked, so the schedule
            // card shows whatever formatting that yields for a missing or odd value.
            scheduledDate = getIntent().getStringExtra("scheduledDate");

            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(DateFormatter.formatSchedule(scheduledDate));
        }else{
            schedLayout.setVisibility(View.GONE);
        }

        ((PaymentPresenter) presenter).cashPresented = cashPresented;

        back.setVisibility(View.VISIBLE);
        // SummaryClickListener takes this activity and a code: 0 for the back button here and 1
        // for the confirm button below.
        back.setOnClickListener(new SummaryClickListener(this, 0));

        //this will make the cart layout invisible when we come to order summary
        cart.setVisibility(View.GONE);

        //recycler view setup
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the presenter, and the LinearLayoutManager gives the default
        // vertical list.
        MenuItemsAdapter adapter = new MenuItemsAdapter(presenter,1);
        menuItemsRecyclerView.setAdapter(adapter);

        menuItems.addAll(AppPreferences.getInstance().getCartItems());

        confirm.setOnClickListener(new SummaryClickListener(this, 1));

        // The stored payment type is compared case-insensitively with each known PaymentType
        // value. A value that matches none leaves paymentMethodText unchanged.
        String paymentType = AppPreferences.getInstance().getPaymentType().getValue();

        if (paymentType.equalsIgnoreCase(PaymentType.CASH.getValue())) {

            paymentMethodText.setText(AppPreferences.getInstance().getTranslation("cash"));

        } else if (paymentType.equalsIgnoreCase(PaymentType.CARD.getValue())) {

            paymentMethodText.setText(AppPreferences.getInstance().getTranslation("online_card_payment", "Online Card Payment"));

        } else if (paymentType.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {

            paymentMethodText.setText(AppPreferences.getInstance().getTranslation("card_on_delivery"));

        } else if (paymentType.equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {

            paymentMethodText.setText(AppPreferences.getInstance().getTranslation("apple_pay"));

        }

        // An order type not listed in these cases leaves the type text unchanged.
        switch (AppPreferences.getInstance().getOrderType()) {
            case PICKUP:
                type.setText(AppPreferences.getInstance().getTranslation("pickup"));
                break;
            case DINE_IN:
                type.setText(AppPreferences.getInstance().getTranslation("dine_in"));
                break;
            case DELIVERY:
                type.setText(AppPreferences.getInstance().getTranslation("delivery"));
                break;
        }

        // Any exception while reading the store name, including a null store or attributes, is
        // printed and leaves the branch text as it was.
        try {
            branch.setText(AppPreferences.getInstance().getStore().getAttributes().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The table card is only made visible here when a table number is stored. An empty value
        // leaves the card in its layout state.
        if (!AppPreferences.getInstance().getTableNumber().isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(AppPreferences.getInstance().getTableNumber());
        }
    }

    @Override
    public void showErrorToast(String message) {
        // Dialogs are dismissed first so the toast is not hidden behind a dialog.
        dismissDialogs();
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    /**
     * Joins the errors as lines starting with "- ", separated by a blank line, with no separator
     * after the last one. For example, ["A", "B"] gives "- A\n\n- B". An empty list shows an empty
     * message, and each element must be a String or the cast fails.
     */
    @Override
    public void showErrorList(ArrayList errors) {

        dismissDialogs();

        StringBuilder str = new StringBuilder("");

        for (int i = 0; i < errors.size(); i++) {

            str.append("- ").append((String) errors.get(i));

            if (i+1 != errors.size()) {
                str.append("\n\n");
            }
        }

        showAlertDialog("",str.toString());

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void showPaymentDetails(String currencySymbol, String payType, double amount, String cardNumber) {

    }

    @Override
    public void startPayment(double totalPrice, String orderId) {

        // Stays empty when no supported country is stored, and is then passed to GoSellSDK.init as
        // is.
        String tapLive = "";
        SupportedCountry country = AppPreferences.getInstance().getSupportedCountry();
        if (country != null) {
            tapLive = country.tapLive;
        }

        // The SDK is set up with the country's key and this app's package name before the locale,
        // theme and session are configured.
        GoSellSDK.init(this,tapLive,getPackageName());

        GoSellSDK.setLocale(LocaleManager.getInstance().getLanguage());

        // ThemeObject is a shared instance, so each call reconfigures the same object used by the
        // SDK screen.
        ThemeObject themeObject = ThemeObject.getInstance().setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LocaleManager.getInstance().getLanguage())
                .setHeaderFont(FontProvider.getTypeface());
        Object lock = ResourceLock.LOCK;
        themeObject.setHeaderTextColor(ContextCompat.getColor(this,R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(ThemeColors.getPrimary(this))
                .setCardInputTextColor(ContextCompat.getColor(this,R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this,R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this,R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this,R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this,R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this,R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this,R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this,R.drawable.ic_scan_icon_vector))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(FontProvider.getBold())
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this,R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this,R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this,R.color.black1))
                .setDialogTextSize(14);

        // The session is created only once and then reused, so later calls reset its data source
        // and fields on the existing object.
        if(sdkSession == null)
            sdkSession = new SDKSession();

        // The stored dialing code loses every "+", so it matches the mobile number after its "+"
        // signs are removed below.
        String phoneCountry = AppPreferences.getInstance().getConcept().getDialingCode().replace("+", "");
        // Registering this activity as delegate is what routes the SDK's results to
        // paymentSucceed, paymentFailed and the other callbacks below.
        sdkSession.addSessionDelegate(this);
        // The payment data source is instantiated before currency, customer, amount and reference
        // are set on it.
        sdkSession.instantiatePaymentDataSource();
        sdkSession.setTransactionCurrency(new TapCurrency(AppPreferences.getInstance().getConcept().getCurrencyCode()));
        Customer customer = CustomerSession.getInstance().getCustomer();

        // The local number is the mobile with every "+" removed and a leading dialing code cut
        // out. For example, code "+966" becomes "966" on the line above, and
        // mobile "+966501234567" becomes "501234567".
        PhoneNumber number = new PhoneNumber(phoneCountry, customer.getAttributes().getMobile().replace("+", "").replaceFirst("^" + Pattern.quote(phoneCountry), ""));

        // The builder gets a null id, and the app's own customer id goes into metadata instead.
        company.tap.gosellapi.open.models.Customer customerSet = new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null)
                .email(customer.getAttributes().getEmail())
                .firstName(customer.getAttributes().getFirstName())
                .lastName(customer.getAttributes().getLastName())
                .metadata(customer.getId())
                .phone(number).build();

        sdkSession.setCustomer(customerSet);

        // BigDecimal.valueOf(double) uses the shortest decimal form of the double. For example,
        // 10.1 is passed as 10.1.
        sdkSession.setAmount(BigDecimal.valueOf(totalPrice));

        // The reference combines the package name, fixed "tap" and "card" values and the order id
        // three times, one of them prefixed with the current time in milliseconds. For example,
        // order "A1" at time 1000 gives "1000 _ A1".
        Reference ref = new Reference(getPackageName(), "tap", "card", orderId, (System.currentTimeMillis() + " _ " +orderId), orderId);

        sdkSession.setPaymentReference(ref);

        // Card saving is turned off and 3-D Secure is required, so each charge is a one-off
        // purchase without a stored card.
        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true);


        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        // Sets the server address that the payment service posts charge feedback to.
        sdkSession.setPostURL("https://api.payments-backend.example/webhook/tap/feedback");

        // Starting the session opens the SDK's payment screen with this activity as host. The
        // outcome returns through the delegate callbacks.
        sdkSession.start(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCashAmount(double cashAmount) {

    }

    @Override
    public void showMenuItems(ArrayList menuItems) {

    }

    @Override
    public void showCouponMessage(String message, String couponCode) {

    }

    @Override
    public void showTax(SpannedString message, boolean hideVat) {
        // The VAT row is hidden or shown from the flag, but its text and label are filled in
        // either case.
        vatLayout.setVisibility(hideVat ? View.GONE : View.VISIBLE);
        tax.setText(message);
        com.ixravel.solosdk.api.models.objects.Concept concept = AppPreferences.getInstance().getConcept();
        // Uses a rate of 0 when no concept is stored. For example, a rate of 15 with no "vat"
        // translation gives "15% VAT".
        taxLabel.setText((concept == null ? 0 : concept.getVatRate()) + "% " + AppPreferences.getInstance().getTranslation("vat", "VAT"));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEarnPoints(String orderTotal) {
        // The points come from the order total string. For example, 12 points with the fallback
        // text gives "You will earn 12 once your order is completed."
        int pointsAmount = AppPreferences.getInstance().calculateEarnedPoints(orderTotal);
        tvPoints.setText(AppPreferences.getInstance().getTranslation("earn_points_for_complete_order", "You will earn (x) once your order is completed.").replace("(x)", String.valueOf(pointsAmount)));

    }

    @Override
    public void showCardFailedError() {
        // Goes through showErrorDialog, so open dialogs are dismissed before the card failure
        // message appears.
        showErrorDialog(AppPreferences.getInstance().getTranslation("card_failed"));
    }

    @Override
    public void setupFonts() {

    }


    @Override
    public void showOrderSuccessDialog(String response) {

        // Any exception while dismissing or showing the dialog is printed, and the screen stays as
        // it is.
        try {
            dismissDialogs();

            FragmentManager fm = getSupportFragmentManager();

            // Showing a DialogFragment after the fragment manager has saved its state throws
            // IllegalStateException. In that state the success dialog is skipped instead.
            if (!fm.isStateSaved()) {
                //noinspection ConstantConditions,deprecation
                final OrderDialogFragment alertDialog = new OrderDialogFragment(false);
                alertDialog.show(fm, "OrderDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPrayerTimeLoaded(PrayerTime time) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The argument must implement PaymentPresenterContract or the cast throws.
        this.presenter = (PaymentPresenterContract) presenter;
    }

    @Override
    public ActivityResultLauncher createPaymentLauncher() {
        // registerForActivityResult must be called before the activity reaches the STARTED state,
        // or AndroidX throws IllegalStateException. Callers must therefore request the launcher
        // early in the lifecycle.
        return registerForActivityResult(
                new IntentContract(),
                new androidx.compose.ui.text.input.c_2()
        );
    }

    @Override
    public void onOrderPlaced() {

    }

    @Override
    public void paymentFailed(Charge charge) {
        // A failed charge that exists is sent to the presenter with false. A null charge cannot be
        // looked up, so the generic card failure dialog is shown instead.
        if (charge != null) {
            ((PaymentPresenter) presenter).handleChargeResult(charge.getId(),false);
        }else{
            showCardFailedError();
        }
    }

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void cardSaved(Charge charge) {

    }

    @Override
    public void savedCardsList(CardsList cardsList) {

    }

    @Override
    public void cardSavingFailed(Charge charge) {

    }

    @Override
    public void userEnabledSaveCardOption(boolean b) {

    }

    /**
     * Sends the charge id to the presenter with true, so the presenter's handleChargeResult
     * handles both outcomes and the activity only forwards them.
     */
    @Override
    public void paymentSucceed(Charge charge) {
        ((PaymentPresenter) presenter).handleChargeResult(charge.getId(),true);

    }

    @Override
    public void authorizationSucceed(Authorize authorize) {

    }

    @Override
    public void authorizationFailed(Authorize authorize) {

    }

    @Override
    public void sdkError(GoSellError goSellError) {

    }

    @Override
    public void backendUnknownError(String message) {

    }

    @Override
    public void invalidTransactionMode() {

    }

    @Override
    public void invalidCustomerID() {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token, boolean saveCardOption) {

    }

    @Override
    public void sessionIsStarting() {

    }

    @Override
    public void sessionHasStarted() {

    }

    @Override
    public void sessionFailedToStart() {

    }

    /**
     * Cancelling the SDK screen changes nothing here, so the summary and its confirm button stay
     * as they were.
     */
    @Override
    public void sessionCancelled() {

    }

    @Override
    public void invalidCardDetails() {

    }
}
