/*
 * Runs the checkout screen: it shows the order summary, lets the user choose a payment type, a
 * scheduled time, loyalty points and a mukafaa redemption, and passes order placement and card
 * charging to a PaymentPresenter and the GoSell SDK. onCreate reads the intent extras, builds the
 * presenter, starts its loads and registers the result launchers. The presenter then calls back
 * into onPaymentTypesLoaded, onSummaryUpdated, onOrderPlaced and the card-failure methods, which
 * redraw the views. State is shared through the AppPreferences and CustomerSession singletons,
 * which hold the store, order type, chosen payment type and the saved mukafaa amount. Every
 * presenter call casts presenter to PaymentPresenter, so any other Presenter set here fails with a
 * ClassCastException.
 */
package com.ixravel.payment.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorenzo.android.R;
import com.peldalio.sdk.android.core.IntentContract;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.v;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.favorites.MenuItemsAdapter;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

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

import receipt.adapters.ServiceChargeAdapter;
import analytics.ItemsAnalyticsTask;
import app.loyalty.qr.ClickCallback;
import colors.ColorUtils;
import common.AmountFormatters;
import preferences.AppPreferences;
import storage.CustomerSession;
import settings.LocaleManager;
import common.LogLevel;
import app.dispatch.ApiEnvironment;
import dates.DateFormatter;
import dialogs.ButtonClickListener;
import dialogs.CardConfirmDialog;
import dialogs.CardPickerDialog;
import executors.EventBus;
import app.data2.FontProvider;
import handlers.ErrorHandler;
import listeners.SimpleClickListener;
import logging.Logger;
import app.api.ApiClient;
import formatting.PriceFormatter;
import app.payment.CardPaymentParams;
import app.payment.MoyasarLauncher;
import app.payment.PaymentCompletionTask;
import app.payment.PaymentDialogClickListener;
import app.payment.PaymentDialogController;
import app.payment.PaymentResultCallback;
import paymentflow.ProcessingDialog;
import pickers.DateChangeListener;
import presenter.PaymentPresenter;
import presenter.PaymentView2;
import presenter.Presenter;
import callbacks.PresenterCallback;
import pricing.OrderPriceFormatter;
import app.api2.OrderApi;
import session.SessionHolder;
import tasks.RunnableTask;
import text.StringUtils;
import theme.ThemeColors;
import translations.TextTranslations;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.threeten.bp.LocalDate;

/**
 * The presenter drives this class through PaymentView2, and the GoSell session drives it through
 * SessionDelegate. setupViews registers it as the calendar widget's date-change listener, and y0
 * below handles those changes.
 */
public class PaymentActivity extends BaseActivity implements PaymentView2, SessionDelegate, v {

    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cartIconLayout)
    ConstraintLayout cart;
    @BindView(R.id.rv_menu_items)
    RecyclerView menuItemsRecyclerView;
    @BindView(R.id.btn_place_order)
    MaterialButton placeOrder;
    @BindView(R.id.back_from_remove_scheduled_time)
    ImageView removeSched;
    @BindView(R.id.cancelButton)
    AppCompatTextView cancelButton;
    @BindView(R.id.confirmButton)
    MaterialButton confirmButton;
    @BindView(R.id.slidingPanel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.scheduler_label)
    AppCompatTextView schedOrderLabel;
    @BindView(R.id.payment_pick_a_day_label)
    AppCompatTextView pickADayLabel;
    @BindView(R.id.payment_pick_a_time_label)
    AppCompatTextView pickATimeLabel;
    @BindView(R.id.or)
    AppCompatTextView or;
    @BindView(R.id.sliding_label)
    AppCompatTextView slidingTitle;
    @BindView(R.id.requestOTP)
    MaterialButton requestOTP;
    @BindView(R.id.addr)
    AppCompatTextView orderTypeLocation;
    @BindView(R.id.ordered_items_label)
    TextView itemsLabel;
    @BindView(R.id.items_quantity_label)
    TextView itemsQuantityLabel;
    @BindView(R.id.subtotal_label)
    TextView subtotalLabel;
    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;
    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;
    @BindView(R.id.discount_label)
    TextView discountLabel;
    @BindView(R.id.delivery_label)
    TextView deliveryLabel;
    @BindView(R.id.total_label)
    TextView totalLabel;
    @BindView(R.id.vatLayout)
    LinearLayout vatLayout;
    @BindView(R.id.subtotal)
    TextView subtotalText;
    @BindView(R.id.discount)
    TextView discountText;
    @BindView(R.id.delivery)
    TextView deliveryText;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.choose_method_label)
    AppCompatTextView chooseMethodLabel;
    @BindView(R.id.schedule)
    TextView scheduleText;
    @BindView(R.id.order_summary_layout_schedule)
    CardView schedLayout;
    @BindView(R.id.sched_text)
    TextView schedLabel;
    @BindView(R.id.sched_value)
    AppCompatTextView schedTime;
    @BindView(R.id.branch_label)
    TextView branchLabel;
    @BindView(R.id.img_branch)
    ImageView imgBranch;
    @BindView(R.id.branch_value)
    TextView branch;
    @BindView(R.id.order_type_label)
    TextView typeLabel;
    @BindView(R.id.order_type_value)
    TextView type;
    @BindView(R.id.branch_value2)
    TextView branchvalue2;
    @BindView(R.id.order_type_label2)
    TextView orderTypeLabel2;
    @BindView(R.id.al_rajhi_label)
    TextView mukafaaLabel;
    @BindView(R.id.order_type)
    AppCompatTextView orderTypeLabel;
    @BindView(R.id.widget)
    MaterialCalendarView widget;
    @BindView(R.id.order_summary_layout_schedule_with_options)
    CardView withSchedLayout;
    @BindView(R.id.order_summary_no_schedule_layout)
    LinearLayout noSchedLayout;
    @BindView(R.id.order_summary_branch_container)
    MaterialCardView branchContainer;
    @BindView(R.id.order_summary_branch_container_image)
    MaterialCardView branchImageContainer;
    @BindView(R.id.order_summary_order_type_container)
    MaterialCardView orderTypeContainer;
    @BindView(R.id.order_redeem_points)
    ConstraintLayout pointsLayout;
    @BindView(R.id.payment_type_container)
    LinearLayout paymentTypeContainer;
    @BindView(R.id.remove_layout)
    ConstraintLayout removeLayout;
    @BindView(R.id.remove_label)
    AppCompatTextView removeLabel;
    @BindView(R.id.stub_image)
    ImageView stubImage;

    @BindView(R.id.loyalty_label)
    TextView loyaltyLabel; //payment points view
    @BindView(R.id.loyalty_image_selected)
    ImageView loyaltyImageSelected;
    //SUMMARY OF ORDER
    @BindView(R.id.total_label_top)
    TextView priceLabel;
    @BindView(R.id.REL)
    RecyclerView rvServiceCharge;

    @BindView(R.id.order_summary_order_card_payment)
    MaterialCardView mukafaaPayment;
    @BindView(R.id.order_summary_order_card_payment_container)
    ConstraintLayout mukafaaNumbers;
    @BindView(R.id.mukafaaLayout)
    LinearLayout mukafaaLayout;
    @BindView(R.id.mukafaaSar)
    TextView mukafaaSar;
    @BindView(R.id.mukafaaRemove)
    TextView mukafaaRemove;
    @BindView(R.id.cardMukafaaContainer)
    ConstraintLayout cardMukafaaContainer;
    //LOYALTY
    @BindView(R.id.toggle_points_section)
    ConstraintLayout loyaltyPointsPayment;
    @BindView(R.id.payment_loyalty_number)
    EditText loyaltyNumber;
    @BindView(R.id.payment_phone_number)
    EditText phoneNumber;
    @BindView(R.id.loyalty_points_payment_container)
    MaterialCardView loyaltyPointsPaymentContainer;
    @BindView(R.id.etPointsInput)
    TextInputEditText etPointsInput;
    @BindView(R.id.tv_use_loyalty_lbl)
    AppCompatTextView useLoyaltyPointsLabel;
    @BindView(R.id.number_of_loyalty_points_lbl)
    AppCompatTextView loyaltyPointsAdditionalInfo;
    /**
     * Set to the current moment each time openSchedulePicker prepares the picker. It is the
     * picker's default date and the first value of scheduledDate.
     */
    public Date currentDate;
    @BindView(R.id.available_points)
    TextView availableLabel;
    @BindView(R.id.button_use_all)
    MaterialButton btnUseAll;
    @BindView(R.id.how_much_points_to_redeem)
    TextView howMuchLabel;
    @BindView(R.id.spacing_top)
    View spacingTop;
    @BindView(R.id.spacing_top_total)
    LinearLayout redeemedPointsLayout;
    @BindView(R.id.total_points_redeemed_amount)
    TextView redeemedPoints;
    @BindView(R.id.total_points_redeemed_label2)
    TextView redeemedPointsLabel;
    @BindView(R.id.total_points_redeemed_label)
    TextView redeemedPointsBold;

    @BindView(R.id.datePicker)
    SingleDateAndTimePicker datePicker;

    @BindView(R.id.order_table_name_container)
    MaterialCardView tableNumberLayout;
    @BindView(R.id.table_namber_label)
    TextView tableNumberLabel;
    @BindView(R.id.table_namber)
    TextView tableNumber;
    @BindView(R.id.tv_request_otp_mukafaa)
    AppCompatTextView cardTvMukafaaBank;
    @BindView(R.id.loyalty_lbl)
    AppCompatTextView loyaltyNumberLbl;
    @BindView(R.id.disclaimer)
    AppCompatTextView disclaimer;
    @BindView(R.id.tv_or_mukafaa)
    AppCompatTextView phoneNumberLbl;
    @BindView(R.id.tv_mukafaa_rewards)
    AppCompatTextView cardTvMukafaaRewards;

    @BindView(R.id.financial_container)
    ConstraintLayout financialContainer;
    @BindView(R.id.financial_label)
    TextView financialLabel;
    @BindView(R.id.financial_value)
    TextView financialValue;
    @BindView(R.id.financial_vat_card)
    MaterialCardView financialCard;
    /**
     * Set by onOrderPlaced. The card-failure log calls read it, while the success and SDK-error
     * log lines read the presenter's own orderId instead.
     */
    public String orderId;
    /**
     * Read from the "totalPrice" intent extra. The loyalty points section can only appear when
     * this is above zero.
     */
    public double totalPrice;
    /**
     * This and scheduledDaySelected come from intent extras only when isScheduled is true.
     * setupViews joins them as "day date" for DateFormatter.formatSchedule.
     */
    public String scheduledDateSelected;
    public String scheduledDaySelected;
    public boolean hasStoreImage = false;
    /**
     * Marks that the applied mukafaa state has been drawn. It keeps setupViews and
     * onPaymentTypesLoaded from redrawing it, and selectCashPayment clears it when mukafaa is not
     * applied.
     */
    public boolean mukafaaAuthorized = false;
    public boolean isScheduled;
    /**
     * Stays true until onScheduledOrderConfirmed sets it to false. While it is true,
     * openSchedulePicker resets the calendar and picker each time it opens.
     */
    public boolean isAsapOrder = true;
    /** Set once the picker's date change listener has been added. */
    private boolean dateListenerAdded = false;
    public MenuItemsAdapter menuItemsAdapter;
    public Presenter presenter;
    public Date scheduledDate;
    /**
     * The whole number of points last applied from the points field. onActivityResult reuses it so
     * that a summary reload keeps the redemption.
     */
    public int loyaltyPointsToRedeem = 0;
    public double totalAmount = 0;
    /**
     * Guards the one-time inflation in onPaymentTypesLoaded. Later calls only update the mukafaa
     * card's visibility and the method label.
     */
    public boolean paymentTypesInflated = false;
    /**
     * Created on the first GoSell payment and reused by later payments on this activity.
     */
    public SDKSession sdkSession;
    public ProcessingDialog processingDialog;
    public CardPickerDialog cardPickerDialog;
    public CardConfirmDialog cardConfirmDialog;
    public ButtonClickListener optionsDialog;
    public androidx.fragment.app.DialogFragment cardTokenDialog;
    /**
     * onSummaryUpdated compares the total to this value to detect an order fully covered by
     * points.
     */
    public final static int NO_VALUE = 0;
    /** How long the points input must stay unchanged before it is applied. */
    public static final long POINTS_SETTLE_MILLIS = 800;
    public final EventBus executor = EventBus.getInstance();
    /**
     * These three flags are set only when the matching card view is inflated. selectCashPayment
     * and updateMukafaaState check them before they clear that card's outline.
     */
    public boolean hasCashOption = false;
    public boolean hasCardOption = false;
    public boolean hasCodOption = false;

    /**
     * All six views stay null until onPaymentTypesLoaded inflates the matching payment type, so
     * every use checks for null or for the matching has* flag.
     */
    public MaterialCardView cashCard;
    public AppCompatTextView cashLabel;
    public MaterialCardView cardCard;
    public AppCompatTextView cardNameLabel;
    public MaterialCardView codCard;
    public AppCompatTextView codLabel;

    /**
     * Holds the points subscriber created in setupViews, so it can be disposed together with
     * anything else added later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The source that the constructor turns into pointsFlowable, which setupViews debounces and
     * subscribes to.
     */
    public final PublishSubject<String> pointsSubject = PublishSubject.create();
    public final Flowable<String> pointsFlowable;
    /**
     * One instance is kept so that applyLoyaltyPoints can remove it and add it back around its own
     * edits to the points field.
     */
    public final PointsTextWatcher pointsTextWatcher;
    public ActivityResultLauncher activityLauncher;
    public ActivityResultLauncher intentLauncher;
    /**
     * Passed to the summary reload in onResume and then cleared. A value of true therefore affects
     * at most the next resume.
     */
    public boolean pendingRefresh;

    /**
     * Builds the points stream before any view exists. Both final stream fields must be assigned
     * here because they cannot be assigned later.
     */
    public PaymentActivity() {
        // Turn the points input subject into a flowable that keeps only the latest value
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        // Wraps the hot subject as a Flowable, which has no backpressure of its own until one of
        // the operators below is applied.
        Flowable<String> source = new FlowableFromObservable<>(pointsSubject);
        Flowable<String> flowable = source;
        // With strategy fixed to LATEST, the onBackpressureLatest branch is the one taken, so a
        // slow consumer only ever sees the newest typed text. The other arms map DROP, MISSING,
        // ERROR and the default buffer in the standard RxJava way.
        switch (strategy) {
            case DROP:
                flowable = source.onBackpressureDrop();
                break;
            case LATEST:
                flowable = source.onBackpressureLatest();
                break;
            case MISSING:
                break;
            case ERROR:
                flowable = new FlowableOnBackpressureError<>(source);
                break;
            default: {
                // Fallback bounded buffer sized by Flowable.bufferSize(). verifyPositive rejects a
                // capacity of zero or less.
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.verifyPositive(bufferSize, "capacity");
                flowable = source.onBackpressureBuffer(bufferSize, Functions.EMPTY_ACTION);
                break;
            }
        }
        pointsFlowable = flowable;
        // Created here, before views exist. setupViews attaches it to etPointsInput only after the
        // subscriber is in place.
        pointsTextWatcher = new PointsTextWatcher(this, 1);
        pendingRefresh = false;
    }

    /**
     * Left empty: a saved card or a successful authorization changes nothing on this screen.
     * Charge results arrive through paymentSucceed and paymentFailed.
     */
    @Override
    public void cardSaved(Charge charge) {}

    @Override
    public void authorizationSucceed(Authorize authorize) {}

    /**
     * Wires every bound view, starts the first summary load, sets up the debounced points pipeline
     * and decides which branch, order-type, loyalty and VAT sections show. It casts presenter, so
     * presenter must already be assigned.
     */
    @Override
    public void setupViews() {
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuItemsAdapter = new MenuItemsAdapter(presenter, 1);
        menuItemsRecyclerView.setAdapter(menuItemsAdapter);

        // hasStoreImage becomes true only when the store, its attributes and its image are all
        // present and the image string is non-empty. It later chooses between the image container
        // and the text containers.
        Store store = AppPreferences.getInstance().getStore();

        if (store != null && store.getAttributes() != null) {
            String image = store.getAttributes().getImage();
            if (image != null) {
                hasStoreImage = !image.isEmpty();
            }
        }

        // Shows the preselected schedule passed in by the intent. An unscheduled order hides the
        // schedule card.
        if (isScheduled) {
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(DateFormatter.formatSchedule(scheduledDaySelected + " " + scheduledDateSelected));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        // The table-number card appears only for a non-empty stored table number. Otherwise it
        // keeps its layout default.
        String tableNo = AppPreferences.getInstance().getTableNumber();
        if (tableNo != null && !tableNo.isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(tableNo);
        }

        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // The schedule panel starts hidden. openSchedulePicker expands it, and hideSlidingPanel
        // hides it again.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        back.setOnClickListener(new ActionClickListener(this, 4));
        // The first summary load redeems 0 points. Its result arrives in onSummaryUpdated.
        if (AppPreferences.getInstance().getStore() != null) {
            ((PaymentPresenter) presenter).loadSummary(false, AppPreferences.getInstance().getStore(), null, 0, false);
        }
        AppPreferences.getInstance().getOrderType();
        // Delivery shows the address's first line. Every other order type shows the store name,
        // and each is skipped when its source is null.
        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (AppPreferences.getInstance().getDeliveryAddress() != null) {
                orderTypeLocation.setText(AppPreferences.getInstance().getDeliveryAddress().getAttributes().getLine1());
            }
        } else {
            if (AppPreferences.getInstance().getStore() != null) {
                orderTypeLocation.setText(AppPreferences.getInstance().getStore().getAttributes().getName());
            }
        }

        // A delivery order also renames the branch label to ADDRESS, because the branch field
        // holds an address for delivery.
        switch (AppPreferences.getInstance().getOrderType()) {
            case PICKUP:
                orderTypeLabel.setText(AppPreferences.getInstance().getTranslation("pickup"));
                break;
            case DINE_IN:
                orderTypeLabel.setText(AppPreferences.getInstance().getTranslation("dine_in"));
                break;
            case DELIVERY:
                orderTypeLabel.setText(AppPreferences.getInstance().getTranslation("delivery"));
                branchLabel.setText(AppPreferences.getInstance().getTranslation("address", "ADDRESS").toUpperCase());
                break;
            case ELVETRO:
                TextTranslations.setTranslation("elvetro_pickup", "Elvetro", orderTypeLabel);
                break;
            default:
                break;
        }

        // The integer passed to each listener selects which action that shared listener class
        // performs.
        removeSched.setOnClickListener(new ActionClickListener(this, 0));
        cancelButton.setOnClickListener(new ActionClickListener(this, 1));
        confirmButton.setOnClickListener(new ActionClickListener(this, 2));
        widget.setOnDateChangedListener(this);

        placeOrder.setOnClickListener(new PaymentClickListener(this, 3));

        loyaltyPointsPayment.setOnClickListener(new PaymentClickListener(this, 4));
        pointsLayout.setOnClickListener(new SimpleClickListener(5));

        // getLoyalty() must return non-null, because getAttributes() is called on it directly.
        // When there are no attributes, the label and the initial background task are skipped.
        Loyalty loyalty = CustomerSession.getInstance().getLoyalty();
        if (loyalty.getAttributes() != null) {
            executor.getExecutor().execute(new EncodeContext(this, loyalty));
            // Picks the points format by whether the balance amount is whole. An amount of 25.0
            // gives (int) 25 == 25.0, so the raw point balance is shown. An amount of 25.5 gives
            // 25 != 25.5, so PriceFormatter.formatPoints formats the balance.
            if ((int) loyalty.getAttributes().getCurrentBalanceAmount() == loyalty.getAttributes().getCurrentBalanceAmount()) {
                loyaltyLabel.setText(AppPreferences.getInstance().getTranslation("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", String.valueOf(CustomerSession.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", AmountFormatters.formatter.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount(), true)));
            } else {
                loyaltyLabel.setText(AppPreferences.getInstance().getTranslation("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", PriceFormatter.formatPoints(CustomerSession.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", AmountFormatters.formatter.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount(), true)));
            }
        }

        // Apply the typed loyalty points once the input settles, on the main thread
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (timerScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Emits a value only after 800 ms with no newer value. Typing "1", "12", "120" with short
        // gaps delivers just "120", 800 ms after the last keystroke, on the computation scheduler.
        Flowable<String> settledPoints = pointsFlowable.debounce(POINTS_SETTLE_MILLIS, unit, timerScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Moves delivery to the main thread, so the onNext handler can touch views.
        Flowable<String> observedPoints = settledPoints.observeOn(mainScheduler);
        EncodeContext onNext = new EncodeContext(this, loyalty);
        ErrorHandler onError = new ErrorHandler(24);
        // RequestMax asks upstream for Long.MAX_VALUE items at subscription, so each debounced
        // value flows straight through.
        FlowableInternalHelper.RequestMax onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE;
        Action onComplete = Functions.EMPTY_ACTION;
        if (onComplete == null) {
            throw new NullPointerException("onComplete is null");
        }
        if (onSubscribe == null) {
            throw new NullPointerException("onSubscribe is null");
        }
        LambdaSubscriber<String> subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
        observedPoints.subscribe(subscriber);
        // Adding the subscriber keeps a handle that can dispose the whole pipeline with the
        // composite.
        disposables.add(subscriber);

        // The watcher is attached only after the subscriber exists, so no typed value goes out
        // before something is listening.
        etPointsInput.addTextChangedListener(pointsTextWatcher);

        noSchedLayout.setOnClickListener(new PaymentClickListener(this, 5));
        withSchedLayout.setOnClickListener(new PaymentClickListener(this, 6));

        // A logged-in session whose account type is "guest", in any case, counts as not logged in
        // for loyalty purposes.
        Customer customer = CustomerSession.getInstance().getCustomer();
        boolean customerLogin = CustomerSession.getInstance().isLoggedIn();
        if (customerLogin) {
            if (customer.getAttributes().getAccountType().equalsIgnoreCase("guest")) {
                customerLogin = false;
            }
        }

        boolean isDelivery;
        // Sets the order-type texts and decides whether the branch fields show the delivery
        // address or the store name.
        switch (AppPreferences.getInstance().getOrderType()) {
            case ELVETRO:
                TextTranslations.setTranslation("elvetro_pickup", "Elvetro", type);
                orderTypeLabel2.setText(AppPreferences.getInstance().getTranslation("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase());
                isDelivery = false;
                break;
            case PICKUP:
                TextTranslations.setTranslation("pickup", type);
                orderTypeLabel2.setText(AppPreferences.getInstance().getTranslation("pickup_from_caps"));
                isDelivery = false;
                break;
            case DINE_IN:
                TextTranslations.setTranslation("dine_in", type);
                orderTypeLabel2.setText(AppPreferences.getInstance().getTranslation("dine_in_at_caps"));
                isDelivery = false;
                break;
            case DELIVERY:
                TextTranslations.setTranslation("delivery", type);
                TextTranslations.setTranslation("deliver_to", orderTypeLabel2);
                isDelivery = true;
                break;
            default:
                isDelivery = false;
                break;
        }

        // Any exception in this block is printed and the rest of the block is skipped, for example
        // a missing store or delivery address. The VAT section below still runs.
        try {
            Set<PaymentType> paymentTypes = AppPreferences.getInstance().getConfig().getAttributes().getDeliverPaymentTypes();
            // Delivery types are read first and replaced for every other order type. Pickup
            // payment types therefore also govern dine-in and elvetro.
            if (!isDelivery) {
                paymentTypes = AppPreferences.getInstance().getConfig().getAttributes().getPickupPaymentTypes();
                branch.setText(AppPreferences.getInstance().getStore().getAttributes().getName());
                branchvalue2.setText(AppPreferences.getInstance().getStore().getAttributes().getName());
            } else {
                branch.setText(AppPreferences.getInstance().getDeliveryAddress().getAttributes().getLine1());
                branchvalue2.setText(AppPreferences.getInstance().getDeliveryAddress().getAttributes().getLine1());
            }

            // The loyalty section appears only for a non-guest customer when the order type's
            // payment types include LOYALTY and the order total is positive. Otherwise it keeps
            // its layout default.
            if (customerLogin && paymentTypes.contains(PaymentType.LOYALTY) && totalPrice > 0) {
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
            }

            // Starts with the image layout showing. The branch below then either confirms it or
            // switches to the two text cards.
            branchImageContainer.setVisibility(View.VISIBLE);
            branchContainer.setVisibility(View.GONE);
            orderTypeContainer.setVisibility(View.GONE);

            if (hasStoreImage) {
                branchImageContainer.setVisibility(View.VISIBLE);
                branchContainer.setVisibility(View.GONE);
                orderTypeContainer.setVisibility(View.GONE);

                // Loads the store image with full disk caching and center-crop into the branch
                // image view.
                Glide.with(this)
                        .load(AppPreferences.getInstance().getStore().getAttributes().getImage())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imgBranch);
            } else {
                branchImageContainer.setVisibility(View.GONE);
                branchContainer.setVisibility(View.VISIBLE);
                orderTypeContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The VAT card shows only when the concept has both a non-empty VAT number and a non-empty
        // certificate URL. A null concept or a missing value hides it.
        Concept concept = AppPreferences.getInstance().getConcept();
        if (concept != null) {
            String vatNumber = concept.getVatNumber();
            String vatUrl = concept.getVatCertificateUrl();
            if (vatNumber != null && !vatNumber.isEmpty() && vatUrl != null && !vatUrl.isEmpty()) {
                financialValue.setText(vatNumber);
                // The container's click listener receives the certificate URL.
                financialContainer.setOnClickListener(new androidx.appcompat.widget.c_2(10, this, vatUrl));
                financialCard.setVisibility(View.VISIBLE);
            } else {
                financialCard.setVisibility(View.GONE);
            }
        } else {
            financialCard.setVisibility(View.GONE);
        }

        mukafaaRemove.setOnClickListener(new PaymentClickListener(this, 7));
        cardMukafaaContainer.setOnClickListener(new PaymentClickListener(this, 8));
        requestOTP.setOnClickListener(new ActionClickListener(this, 3));

        // Restores a mukafaa redemption already applied in the presenter: it outlines the card,
        // hides the number inputs and the OTP button, and shows Place Order. The mukafaaAuthorized
        // check makes this run once, and onPaymentTypesLoaded repeats it.
        if (((PaymentPresenter) presenter).isMukafaaApplied() && !mukafaaAuthorized) {
            mukafaaAuthorized = true;
            mukafaaPayment.setStrokeColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every label from the translation store, with English fallbacks where given.
     * onPaymentTypesLoaded calls it again after inflating the payment cards.
     */
    @Override
    public void setupTranslations() {
        TextTranslations.setTranslation("back", "Back", back);
        title.setText(AppPreferences.getInstance().getTranslation("order_summary", "ORDER SUMMARY").toUpperCase());
        TextTranslations.setTranslation("choose_method", "CHOOSE METHOD", chooseMethodLabel);
        // cashLabel is null until the cash card is inflated. The second call from
        // onPaymentTypesLoaded fills it then.
        if (cashLabel != null) {
            cashLabel.setText(AppPreferences.getInstance().getTranslation("cash"));
        }
        pickADayLabel.setText(AppPreferences.getInstance().getTranslation("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(AppPreferences.getInstance().getTranslation("pick_a_time", "PICK A TIME").toUpperCase());
        cancelButton.setText(AppPreferences.getInstance().getTranslation("cancel", "CANCEL").toUpperCase());
        confirmButton.setText(AppPreferences.getInstance().getTranslation("confirm_caps", "CONFIRM").toUpperCase());
        // When the "place_order_now" translation comes back as "CHOOSE METHOD", in any case, the
        // button gets the fixed English text instead of that translation.
        if (AppPreferences.getInstance().getTranslation("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
            placeOrder.setText("PLACE ORDER NOW");
        } else {
            TextTranslations.setTranslation("place_order_now", "PLACE ORDER NOW", placeOrder);
        }
        schedOrderLabel.setText(AppPreferences.getInstance().getTranslation("scheduler_order"));
        slidingTitle.setText(AppPreferences.getInstance().getTranslation("scheduler_order").toUpperCase());
        TextTranslations.setTranslation("you_can_remove_the_schedule",
                "You can remove the schedule by pressing on the \u201cx\u201d button here", removeLabel);
        TextTranslations.setTranslation("back", "Back", back);
        TextTranslations.setTranslation("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TextTranslations.setTranslation("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TextTranslations.setTranslation("price_caps", "PRICE", priceLabel);
        TextTranslations.setTranslation("subtotal", subtotalLabel);
        TextTranslations.setTranslation("promo_discount", discountLabel);
        TextTranslations.setTranslation("delivery", deliveryLabel);
        TextTranslations.setTranslation("total_label", totalLabel);
        schedLabel.setText(AppPreferences.getInstance().getTranslation("schedule", "SCHEDULE").toUpperCase());
        TextTranslations.setTranslation("branch_caps", "BRANCH", branchLabel);
        TextTranslations.setTranslation("order_type_caps", "ORDER TYPE", typeLabel);
        TextTranslations.setTranslation("vat_no_caps", "VAT NO.", financialLabel);
        TextTranslations.setTranslation("available_loyalty_points", "Available Loyalty Points", availableLabel);
        TextTranslations.setTranslation("use_all_caps", "USE ALL", btnUseAll);
        // The "(X)" placeholder is replaced with the translation of the concept's currency code.
        // getConcept() must therefore be non-null here.
        howMuchLabel.setText(AppPreferences.getInstance().getTranslation("redeem_amount_in", "REDEEM AMOUNT IN (X)")
                .replace("(X)", AppPreferences.getInstance().getTranslation(AppPreferences.getInstance().getConcept().getCurrencyCode())));
        etPointsInput.setHint(AppPreferences.getInstance().getTranslation("loyalty_use_amount_input_hint", "Enter amount here"));
        TextTranslations.setTranslation("no_points_use", "Leave this blank if you don't wanna use your points",
                loyaltyPointsAdditionalInfo);
        TextTranslations.setTranslation("use_loyalty_points_caps", "USE LOYALTY POINTS", useLoyaltyPointsLabel);
        TextTranslations.setTranslation("table_number_caps", "TABLE NUMBER", tableNumberLabel);
        TextTranslations.setTranslation("request_otp_caps", "REQUEST OTP", requestOTP);
        TextTranslations.setTranslation("mukafaa_bank", "Al Rajhi Bank", cardTvMukafaaBank);
        TextTranslations.setTranslation("mukafaa_rewards", "(Mokafa\u2019a Rewards)", cardTvMukafaaRewards);
        // Html.fromHtml renders the tags in the translated disclaimer, so the fallback's <b> shows
        // as bold.
        disclaimer.setText(Html.fromHtml(AppPreferences.getInstance()
                .getTranslation("mukafaa_disclaimer",
                        "<b>Disclaimer</b>: The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful.")));
        TextTranslations.setTranslation("mobile_number", "Mobile Number", phoneNumberLbl);
        TextTranslations.setTranslation("or", "OR", or);
        TextTranslations.setTranslation("loyalty_cic_number", "Loyalty CIC Number", loyaltyNumberLbl);
        TextTranslations.setTranslation("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TextTranslations.setTranslation("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TextTranslations.setTranslation("price_caps", "PRICE", priceLabel);
        TextTranslations.setTranslation("subtotal", subtotalLabel);
        TextTranslations.setTranslation("promo_discount", discountLabel);
        TextTranslations.setTranslation("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", mukafaaLabel);
        TextTranslations.setTranslation("remove_caps", "Remove", mukafaaRemove);
        TextTranslations.setTranslation("delivery", deliveryLabel);
    }

    @Override
    public void setupFonts() {}

    /**
     * Receives the allowed payment types from the presenter. On the first call it inflates one
     * card per type into paymentTypeContainer, shows or hides the loyalty section and restores the
     * saved payment choice.
     */
    @Override
    public void onPaymentTypesLoaded(ArrayList<PaymentType> paymentTypes) {
        chooseMethodLabel.setVisibility(View.VISIBLE);
        // Runs on every call, so a later list without ALRAJHI hides the mukafaa card again.
        mukafaaPayment.setVisibility(paymentTypes.contains(PaymentType.ALRAJHI) ? View.VISIBLE : View.GONE);

        if (!paymentTypesInflated) {
            paymentTypesInflated = true;
            PaymentType chosenPayment = AppPreferences.getInstance().getPaymentType();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Each type adds one card. A CARD_ON_DELIVERY and a CARD_ON_PICKUP in the same list
            // would inflate two cards, and codCard and codLabel would end up pointing at the
            // second.
            for (PaymentType paymentType : paymentTypes) {
                if (paymentType == PaymentType.CASH) {
                    hasCashOption = true;
                    // Inflating with a null root means the layout's own root layout parameters are
                    // not applied until addView attaches the view.
                    View view = inflater.inflate(R.layout.item_payment_type_cash, null);
                    paymentTypeContainer.addView(view);
                    cashLabel = view.findViewById(R.id.cash_label);
                    cashCard = view.findViewById(R.id.cash_payment);
                    if (cashCard != null) {
                        cashCard.setOnClickListener(new PaymentClickListener(this, 0));
                    }
                } else if (paymentType == PaymentType.CARD) {
                    hasCardOption = true;
                    View view = inflater.inflate(R.layout.item_payment_type_card, null);
                    cardNameLabel = view.findViewById(R.id.card_name);

                    ImageView card_mada = view.findViewById(R.id.card_mada);
                    View view_mada = view.findViewById(R.id.view_mada);
                    ImageView card_visa = view.findViewById(R.id.card_visa);
                    ImageView card_master_card = view.findViewById(R.id.card_master_card);

                    // Only the card option passes its name label, so only it gets the
                    // brand-dependent title.
                    updateCardIcons(card_mada, view_mada, card_visa, card_master_card, cardNameLabel);
                    paymentTypeContainer.addView(view);
                    cardCard = view.findViewById(R.id.card_payment);
                    if (cardCard != null) {
                        cardCard.setOnClickListener(new PaymentClickListener(this, 1));
                    }
                } else if (paymentType == PaymentType.CARD_ON_DELIVERY || paymentType == PaymentType.CARD_ON_PICKUP) {
                    hasCodOption = true;
                    View view = inflater.inflate(R.layout.item_payment_type_cod_cop, null);

                    ImageView card_on_mada = view.findViewById(R.id.card_on_mada);
                    View view_on_mada = view.findViewById(R.id.view_on_mada);
                    ImageView card_on_visa = view.findViewById(R.id.card_on_visa);
                    ImageView card_on_master_card = view.findViewById(R.id.card_on_master_card);

                    updateCardIcons(card_on_mada, view_on_mada, card_on_visa, card_on_master_card, null);
                    paymentTypeContainer.addView(view);

                    codLabel = view.findViewById(R.id.card_on_name);
                    codCard = view.findViewById(R.id.card_order_type_payment);
                    if (codLabel != null) {
                        // A delivery order reads "card_on_delivery"; every other order type reads
                        // "card_on_pickup".
                        codLabel.setText(AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY ? AppPreferences.getInstance().getTranslation("card_on_delivery") : AppPreferences.getInstance().getTranslation("card_on_pickup"));
                    }
                    if (codCard != null) {
                        codCard.setOnClickListener(new PaymentClickListener(this, 2));
                    }
                }
            }

            Customer customer = CustomerSession.getInstance().getCustomer();
            // Repeats the guest rule from setupViews: a logged-in guest account is treated as
            // logged out.
            boolean customerLogin = CustomerSession.getInstance().isLoggedIn()
                    && !customer.getAttributes().getAccountType().equalsIgnoreCase("guest");
            boolean isDelivery = AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY;
            // Same loyalty visibility rule as setupViews, but any non-delivery type uses the
            // pickup payment types. A missing config, store or address is printed and skipped.
            try {
                if (isDelivery) {
                    if (customerLogin && AppPreferences.getInstance().getConfig().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY)
                            && totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }
                    branch.setText(AppPreferences.getInstance().getDeliveryAddress().getAttributes().getLine1());
                } else {
                    if (customerLogin && AppPreferences.getInstance().getConfig().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY)
                            && totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }
                    branch.setText(AppPreferences.getInstance().getStore().getAttributes().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (((PaymentPresenter) presenter).isMukafaaApplied() && !mukafaaAuthorized) {
                mukafaaAuthorized = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }

            // Replays the earlier choice through performClick, so the card's own click handler
            // runs its selection logic instead of this method copying it.
            if (chosenPayment != null) {
                if (cashCard != null && chosenPayment == PaymentType.CASH) {
                    cashCard.performClick();
                } else if (cardCard != null && chosenPayment == PaymentType.CARD) {
                    cardCard.performClick();
                } else if (codCard != null && (chosenPayment == PaymentType.CARD_ON_DELIVERY || chosenPayment == PaymentType.CARD_ON_PICKUP)) {
                    codCard.performClick();
                }
            }
            // Translates the labels of the cards just inflated, such as cashLabel.
            setupTranslations();
        }
    }

    /**
     * Redraws the price rows from the presenter's figures and decides which payment methods stay
     * visible. It then rebuilds the Use All listener from the latest numbers, so that listener
     * never keeps stale totals.
     */
    @Override
    public void onSummaryUpdated(double subtotal, double discount, double total, double delivery, double redeem, int usePoints, ArrayList paymentFees) {
        // Passed to every format call, so the amounts follow the tax-inclusive setting.
        boolean isGross = AppPreferences.getInstance().isTaxInclusive();
        OrderPriceFormatter formatter = AmountFormatters.formatter;

        subtotalText.setText(formatter.format(subtotal, isGross));
        // The delivery fee's row, shown as the order summary shows it.
        deliveryLayout.setVisibility(delivery != 0 ? View.VISIBLE : View.GONE);
        deliveryText.setText(formatter.format(delivery, isGross));

        // First pass at the discount row. The mukafaa-adjusted remainder below overwrites both its
        // text and its visibility.
        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText(OrderPriceFormatter.formatSigned(discount, true, isGross, discount > 0));
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // Service-charge rows are set only for a non-empty list. An empty list leaves the recycler
        // as it was.
        if (paymentFees.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvServiceCharge.setLayoutManager(layoutManager);
            ServiceChargeAdapter serviceChargeAdapter = new ServiceChargeAdapter(paymentFees);
            rvServiceCharge.setAdapter(serviceChargeAdapter);
        }
        // Reads the redeemed amount saved by onActivityResult under "MukafaaTransactionAmount". A
        // missing key gives 0, and a negative value is treated as 0.
        double mukafaaAmount = AppPreferences.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0.0F);
        if (mukafaaAmount < 0) {
            mukafaaAmount = 0;
        }
        // Keeps the mukafaa share out of the promo discount row. A discount of 30 with a mukafaa
        // amount of 20 shows 10. A discount of 20 with 20 gives 0 and hides the row.
        double remainingDiscount = discount - mukafaaAmount;
        discountText.setText(OrderPriceFormatter.formatSigned(remainingDiscount, true, isGross, remainingDiscount > 0));
        discountLayout.setVisibility(remainingDiscount == 0 ? View.GONE : View.VISIBLE);

        // The mukafaa row shows only when an amount exists, the presenter reports it applied, and
        // the order type's allowed payments contain "alrajhi". Otherwise the row is hidden.
        if (mukafaaAmount > 0) {
            if (((PaymentPresenter) presenter).isMukafaaApplied()) {
                Application application = AppPreferences.getInstance().getConfig();
                OrderType orderType = AppPreferences.getInstance().getOrderType();
                Set<String> availablePaymentMethods = orderType == OrderType.DELIVERY ?
                        application.getAttributes().getAllowedPaymentsDeliver() : application.getAttributes().getAllowedPaymentsPickup();
                if (availablePaymentMethods.contains("alrajhi")) {
                    // Prefixes a minus sign unless the text is "0" or already negative. If round
                    // gives 15.5, the text becomes "-15.5".
                    String totalValue = String.valueOf(PriceFormatter.round(mukafaaAmount));
                    if (!"0".equals(totalValue) && !totalValue.contains("-")) {
                        totalValue = "-" + totalValue;
                    }
                    mukafaaSar.setText(totalValue);
                    mukafaaLayout.setVisibility(View.VISIBLE);
                } else {
                    mukafaaLayout.setVisibility(View.GONE);
                }
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            mukafaaLayout.setVisibility(View.GONE);
            // With no saved amount, updateMukafaaState(false, false) clears the card's outline,
            // hides the OTP button and number inputs, and shows Place Order, while leaving the
            // other payment outlines alone.
            updateMukafaaState(false, false);
        }

        // The redeemed row shows the points used and the money they cover, capped at the
        // presenter's maximum. A redeem of 50 with a maximum of 40 shows 40.
        if (usePoints != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            String redeemedStr = AppPreferences.getInstance().getTranslation("redeemed", "redeemed");
            String primaryPrimary = AppPreferences.getInstance().getPrimaryColor();
            // Replaces "(x)" with the point count and colours it with the primary colour through a
            // font tag.
            String pts = AppPreferences.getInstance().getTranslation("pts_label", "(x) pts").replace("(x)", String.valueOf(usePoints));
            redeemedPointsBold.setText(HtmlCompat.fromHtml("<font color=" + primaryPrimary + ">" + pts
                    + "</font> ", 0));
            redeemedPointsLabel.setText(redeemedStr);
            double redeemAmount = ((PaymentPresenter) presenter).getMaxRedeemableAmount();
            redeemedPoints.setText(OrderPriceFormatter.formatSigned(Math.min(redeem, redeemAmount), true, isGross, true));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }
        // Handles a zero total reached with points. With a delivery fee, all payment cards come
        // back only when the points exactly equal the subtotal. Without a delivery fee, no method
        // is needed: the cards are hidden and cash is selected.
        if (total == NO_VALUE && usePoints > 0) {
            if (delivery > 0) {
                if (subtotal == redeem && delivery > 0) {
                    if (codCard != null) {
                        codCard.setVisibility(View.VISIBLE);
                    }
                    if (cardCard != null) {
                        cardCard.setVisibility(View.VISIBLE);
                    }
                    mukafaaPayment.setVisibility(View.VISIBLE);
                    if (cashCard != null) {
                        cashCard.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                chooseMethodLabel.setVisibility(View.GONE);
                if (codCard != null) {
                    codCard.setVisibility(View.GONE);
                }
                if (cardCard != null) {
                    cardCard.setVisibility(View.GONE);
                }
                mukafaaPayment.setVisibility(View.GONE);
                if (cashCard != null) {
                    cashCard.setVisibility(View.GONE);
                }
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                if (mukafaaAmount > 0) {
                    mukafaaPayment.setVisibility(View.VISIBLE);
                }
                // selectCashPayment outlines cashCard only when the cash view has been inflated
                // by onPaymentTypesLoaded.
                selectCashPayment();
            }
        } else {
            ((PaymentPresenter) presenter).loadPaymentTypes();
            if (total == delivery && mukafaaAmount == 0) {
                mukafaaPayment.setVisibility(View.GONE);
            }
            if (codCard != null) {
                codCard.setVisibility(View.VISIBLE);
            }
            if (cardCard != null) {
                cardCard.setVisibility(View.VISIBLE);
            }
            if (cashCard != null) {
                cashCard.setVisibility(View.VISIBLE);
            }
        }
        this.total.setText(formatter.format(total, AppPreferences.getInstance().isTaxInclusive()));
        // Stored so that other code can read the last total without asking the presenter.
        totalAmount = total;
        Loyalty loyalty = CustomerSession.getInstance().getLoyalty();
        // The Use All ceiling excludes what mukafaa already covers. A subtotal of 100 with a
        // mukafaa amount of 30 gives 70. Without a mukafaa amount, it is the full subtotal.
        double maxMukafaaValue = mukafaaAmount > 0 ? subtotal - mukafaaAmount : subtotal;
        btnUseAll.setOnClickListener(new UseAllClickListener(
                this,
                loyalty,
                maxMukafaaValue,
                remainingDiscount,
                delivery,
                subtotal
        ));
    }

    /**
     * Copies the picker's current date into scheduledDate, which onScheduledOrderConfirmed later
     * formats.
     */
    public static void saveScheduledDate(PaymentActivity activity) {
        activity.scheduledDate = activity.datePicker.getDate();
    }

    /**
     * Applies a typed points amount. Empty text moves the cursor to the start and zeroes the
     * presenter's redeemPoints without reloading the summary. Non-empty text is converted to Latin
     * digits and parsed, then either triggers Use All or is normalised in place, and finally
     * reloads the summary with those points.
     */
    public static void applyLoyaltyPoints(PaymentActivity activity, Loyalty loyalty, String redeemText) {
        if (redeemText.length() > 0) {
            String enNumber = PriceFormatter.toLatinDigits(redeemText);
            // The typed text must be numeric after digit conversion, or parseDouble throws
            // NumberFormatException.
            double typed = Double.parseDouble(enNumber);
            double max = CustomerSession.getInstance().getLoyalty().getAttributes().getCurrentBalanceAmount();
            Double.parseDouble(String.valueOf(CustomerSession.getInstance().getLoyalty().getAttributes().getPointConversion()));
            if (loyalty.getAttributes().getCurrentBalanceAmount() > ((PaymentPresenter) activity.presenter).getMaxRedeemableAmount()) {
                double redeemAmount = ((PaymentPresenter) activity.presenter).getMaxRedeemableAmount();
            } else {
                double remaining = loyalty.getAttributes().getCurrentBalance();
            }
            // The watcher is removed while this method rewrites the field, so these edits are not
            // fed back into the points stream as new input.
            activity.etPointsInput.removeTextChangedListener(activity.pointsTextWatcher);
            // Compares against the balance amount. A balance of 50 with "60" typed takes the Use
            // All path, and "30" typed keeps the typed value.
            if (typed >= max) {
                // Treat as "Use All"
                activity.btnUseAll.performClick();
            } else {
                // Otherwise apply the typed number
                activity.etPointsInput.setText(PriceFormatter.normalizeNumber(activity.etPointsInput.getText().toString()));
            }
            // Always put the cursor at the end of the text
            activity.etPointsInput.setSelection(activity.etPointsInput.getText().toString().length());
            activity.etPointsInput.addTextChangedListener(activity.pointsTextWatcher);

            // The field must hold a whole number by this point, because Integer.parseInt is
            // applied to its text.
            activity.loyaltyPointsToRedeem = Integer.parseInt(activity.etPointsInput.getText().toString());
            ((PaymentPresenter) activity.presenter).loadSummary(false, AppPreferences.getInstance().getStore(), null, activity.loyaltyPointsToRedeem, false);
        } else {
            activity.etPointsInput.setSelection(0);
            ((PaymentPresenter) activity.presenter).redeemPoints = 0;
        }
    }

    /**
     * Every error path first closes the open dialogs, so the alert is not hidden behind a
     * processing dialog.
     */
    @Override
    public void showError(String error) {
        dismissDialogs();
        showAlertDialog("", error);
    }

    @Override
    public void showToast(String error) {
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the messages as bullet lines separated by blank lines. ["A", "B"] becomes "- A", a
     * blank line, then "- B". An empty list shows an empty alert.
     */
    @Override
    public void showErrorList(ArrayList<String> messages) {
        dismissDialogs();
        StringBuilder allError = new StringBuilder("");
        for (int i = 0; i < messages.size(); i++) {
            allError.append("- ").append(messages.get(i));
            if (i + 1 != messages.size()) {
                allError.append("\n\n");
            }
        }
        showAlertDialog("", allError.toString());
    }

    /**
     * Shows the saved-card picker for this order as a non-cancelable dialog. It shows nothing if
     * the fragment manager can no longer commit, and any exception is printed.
     */
    @Override
    public void showPaymentMethodsDialog(String orderId) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (canShowDialog(fragmentManager)) {
                List<CustomerCard> savedCards = AppPreferences.getInstance().getSavedCards();
                PaymentDialogController listener = new PaymentDialogController(this, orderId);
                cardPickerDialog = new CardPickerDialog();
                cardPickerDialog.listener = listener;
                cardPickerDialog.cards = savedCards;
                cardPickerDialog.setCancelable(false);
                if (!cardPickerDialog.isAdded()) {
                    cardPickerDialog.show(fragmentManager, CardPickerDialog.class.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the processing dialog and gives it a status-check callback for this order. The other
     * dialogs are dismissed before the new one is shown.
     */
    @Override
    public void showProcessingDialog(String orderId) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (canShowDialog(fragmentManager)) {
                processingDialog = new ProcessingDialog(this);
                processingDialog.onCheckStatus = new com.google.android.gms.internal.measurement.g_2(this,
                        fragmentManager, orderId, 27);
                dismissDialogs();
                if (processingDialog != null && !processingDialog.isAdded()) {
                    processingDialog.show(fragmentManager, ProcessingDialog.class.getSimpleName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs only when SessionHolder holds a purchase bundle. The order id is written into that
     * shared bundle before it is sent.
     */
    @Override
    public void logPurchaseEvent(String orderId) {
        Bundle b1 = SessionHolder.purchaseBundle;
        if (b1 != null) {
            b1.putString("purchase_amount", orderId);
            FirebaseAnalytics.getInstance(this).logEvent("purchase_event", b1);
        }
    }

    /**
     * When the cash card is inflated and visible, the user is offered a switch to cash with yes/no
     * handlers. Otherwise the processing dialog is closed and a plain card-failure error is shown.
     */
    @Override
    public void onCardPaymentFailed() {
        if (cashCard != null && cashCard.getVisibility() == View.VISIBLE) {
            showAlertDialog("", AppPreferences.getInstance().getTranslation("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"), AppPreferences.getInstance().getTranslation("yes_caps"), new PaymentDialogClickListener(this, 0), AppPreferences.getInstance().getTranslation("no_caps"), new PaymentDialogClickListener(this, 1));
        } else {
            if (processingDialog != null) {
                processingDialog.dismissAllowingStateLoss();
            }
            showError(AppPreferences.getInstance().getTranslation("card_failed"));
        }
    }

    /**
     * Posts the launcher to this thread's looper, so it runs after the current message finishes
     * rather than inside the calling callback.
     */
    @Override
    public void scheduleTapPayment(String orderId, String customerName, double amount, String phone) {
        Handler delay = new Handler();
        delay.post(new MoyasarLauncher(this, orderId, amount, customerName, phone));
    }

    @Override
    public void refreshMenuItems() {
        menuItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideSlidingPanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void onHtmlMessage(SpannedString message, boolean redirectHome) {

    }

    @Override
    public void onPaymentMessage(String url) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token tokenizedCard) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token tokenizedCard, boolean saveCard) {

    }

    /**
     * Each of these SDK failure callbacks logs an ERROR with the order id, the presenter's payment
     * status and its reason, then falls into onCardPaymentFailed. cardSavingFailed goes there
     * without logging.
     */
    @Override
    public void authorizationFailed(Authorize authorize) {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: authorizationFailed)");
        onCardPaymentFailed();
    }

    @Override
    public void backendUnknownError(String message) {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), StringUtils.concat("Card Payment Failed (Reason: backendUnknownError ", message, ")"));
        onCardPaymentFailed();
    }

    @Override
    public void cardSavingFailed(Charge charge) {
        onCardPaymentFailed();
    }

    @Override
    public void invalidCardDetails() {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: invalidCardDetails)");
        onCardPaymentFailed();
    }

    @Override
    public void invalidCustomerID() {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: invalidCustomerID)");
        onCardPaymentFailed();
    }

    @Override
    public void invalidTransactionMode() {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: invalidTransactionMode)");
        onCardPaymentFailed();
    }

    /**
     * Hands the charge id to the presenter as a success, and the presenter continues the order
     * flow.
     */
    @Override
    public void paymentSucceed(Charge charge) {
        Logger.logInfo("Rivermoor - Order ID: " + ((PaymentPresenter) presenter).orderId + " -> Tap Card Payment Success");
        ((PaymentPresenter) presenter).handleChargeResult(charge.getId(), true);
    }

    @Override
    public void paymentFailed(Charge charge) {
        Logger.logError("Rivermoor - Order ID: " + ((PaymentPresenter) presenter).orderId + " -> Tap Card Payment Failed");
        // A failed charge with data goes back to the presenter as a failure and is logged as JSON.
        // Only a null charge falls straight to onCardPaymentFailed.
        if (charge != null) {
            com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Charge: " + new Gson().toJson(charge) + ")");
            ((PaymentPresenter) presenter).handleChargeResult(charge.getId(), false);
        } else {
            com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed");
            onCardPaymentFailed();
        }
    }

    /**
     * Logs the error as JSON when present. Every SDK error then falls to onCardPaymentFailed.
     */
    @Override
    public void sdkError(GoSellError goSellError) {
        Logger.logError("Rivermoor - Order ID: " + ((PaymentPresenter) presenter).orderId + " -> Tap Card Payment SDK Error");
        if (goSellError != null) {
            com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: sdkError " + new Gson().toJson(goSellError) + ")");
        } else {
            com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: sdkError)");
        }
        onCardPaymentFailed();
    }


    @Override
    public void sessionIsStarting() {

    }

    @Override
    public void sessionHasStarted() {

    }

    /**
     * A cancelled session is only logged, at INFO and WARNING. No failure dialog is shown.
     */
    @Override
    public void sessionCancelled() {
        com.bumptech.glide.c_2.p(LogLevel.INFO, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment sessionCancelled");
        com.bumptech.glide.c_2.p(LogLevel.WARNING, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment sessionCancelled");
    }

    @Override
    public void sessionFailedToStart() {
        com.bumptech.glide.c_2.p(LogLevel.ERROR, orderId, ((PaymentPresenter) presenter).getPaymentStatus(), "Card Payment Failed (Reason: sessionFailedToStart)");
        onCardPaymentFailed();
    }

    @Override
    public void savedCardsList(CardsList cardsList) {

    }

    @Override
    public void userEnabledSaveCardOption(boolean saveCardEnabled) {

    }


    /**
     * Sends a "purchase" analytics event with id, localised name, price and quantity for each
     * presenter menu item. It then queues an ItemsAnalyticsTask on the event bus's executor with
     * the same list and value.
     */
    @Override
    public void onPurchaseTracked(double value) {
        ArrayList<MenuItem> menuItems = ((PaymentPresenter) presenter).menuItems;
        // Track the purchase event
        ArrayList<Bundle> items = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle menuItem = new Bundle();
            menuItem.putString("item_id", item.getId());
            menuItem.putString("item_name", item.getName(LocaleManager.getInstance().getLanguage()));
            menuItem.putDouble("price", item.getAttributes().getPrice());
            menuItem.putLong("quantity", item.getAttributes().getQuantity());
            items.add(menuItem);
        }
        Bundle bundle = new Bundle();
        bundle.putString("currency", AppPreferences.getInstance().getConcept().getCurrencyCode());
        bundle.putDouble("value", value);
        bundle.putParcelableArrayList("items", items);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("purchase", bundle);

        // Hand the purchased items to the executor for further tracking
        ArrayList<MenuItem> menuItemsCopy = ((PaymentPresenter) presenter).menuItems;
        double totalPayment2 = value;
        PaymentActivity parent = this;
        EventBus eventBus = EventBus.getInstance();
        eventBus.getExecutor().execute(new ItemsAnalyticsTask(
                eventBus,
                menuItemsCopy,
                parent,
                totalPayment2,
                2
        ));
    }

    /**
     * A notification is sent only when the reached prayer time has its prayer flag set.
     */
    @Override
    public void onPrayerTimeReached(PrayerTime prayerTime) {
        if (prayerTime.prayer) {
            FirebaseService.sendNotification(this, AppPreferences.getInstance().getTranslation("prayer_time_notification", "Prayer Time"));
        }
    }

    /**
     * Binds the layout, reads the intent extras, creates the presenter, starts the customer fetch
     * and the presenter's loads, and registers both result launchers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);

        // Coming from the upsell page posts a RunnableTask to the main looper after 300 ms, but
        // only while MainActivity.instance is non-null.
        if (getIntent().getBooleanExtra("fromUpsellPage", false)) {
            try {
                if (MainActivity.instance != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(4), 300);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }


        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0);
        // Created before any presenter call below. Those calls cast it to PaymentPresenter.
        presenter = new PaymentPresenter(this);
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (isScheduled) {
            scheduledDateSelected = getIntent().getStringExtra("goodSelectedDate");
            scheduledDaySelected = getIntent().getStringExtra("goodDaySelected");
        }
        PaymentPresenter paymentPresenter = (PaymentPresenter) presenter;
        // The customer fetch runs only when both the customer and its id are present. Its result
        // goes to the presenter through PresenterCallback.
        if (CustomerSession.getInstance().getCustomer() != null && CustomerSession.getInstance().getCustomerId() != null) {
            ApiClient.createProductApi().fetchByQuery(CustomerSession.getInstance().getCustomerId(), new PresenterCallback(paymentPresenter, 2));
        }
        ((PaymentPresenter) presenter).start();
        ((PaymentPresenter) presenter).loadPaymentTypes();
        ((PaymentPresenter) presenter).loadPrayerTime(AppPreferences.getInstance().getStore());

        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why both are created in onCreate.
        intentLauncher = registerForActivityResult(
                new IntentContract(),
                new ClickCallback(this, 4)
        );
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PaymentResultCallback(this)
        );
    }

    /**
     * Moves the picker to the day chosen on the calendar while keeping the time already picked. A
     * picker at 14:30 on the 3rd, with the 10th chosen, becomes the 10th at 14:30.
     */
    @Override
    public void y0(MaterialCalendarView widget, com.prolificinteractive.materialcalendarview.b_2 day) {
        LocalDate date = day.a;
        // The picked day, at the time picked so far.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datePicker.getDate());
        // Calendar months count from 0, so June (month value 6) is set as 5.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        datePicker.setDefaultDate(calendar.getTime());
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (Presenter) presenter;
    }

    /**
     * Each resume reloads the summary with 0 points, passing pendingRefresh once, and refetches
     * the customer data by id.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((PaymentPresenter) presenter).loadSummary(false, AppPreferences.getInstance().getStore(), null, 0, pendingRefresh);
        PaymentPresenter paymentPresenter = (PaymentPresenter) presenter;
        ApiClient.createProductApi().fetchByKey(CustomerSession.getInstance().getCustomerId(), new PresenterCallback(paymentPresenter, 0));

        pendingRefresh = false;
    }

    /**
     * Records CASH as the payment type, outlines the cash card and clears the other outlines (0 is
     * transparent). A delivery order with a non-zero total then opens the payment dialog fragment.
     */
    public void selectCashPayment() {
        AppPreferences.getInstance().setPaymentType(PaymentType.CASH);

        if (cashCard != null) {
            cashCard.setStrokeColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
        }

        if (hasCodOption) {
            codCard.setStrokeColor(0);
        }
        if (hasCardOption) {
            cardCard.setStrokeColor(0);
        }
        // Without an applied mukafaa redemption, its card is cleared and Place Order replaces the
        // OTP button. An applied one keeps its outline next to cash.
        if (!((PaymentPresenter) presenter).isMukafaaApplied()) {
            mukafaaPayment.setStrokeColor(0);
            mukafaaAuthorized = false;
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        } else {
            mukafaaPayment.setStrokeColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
        }

        // The dialog opens only when fragment transactions are still allowed. Any exception is
        // printed.
        if (AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY && ((PaymentPresenter) presenter).getOrderTotal() != 0) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (canShowDialog(fragmentManager)) {
                    PaymentDialogFragment fragment = new PaymentDialogFragment();
                    fragment.presenter = this.presenter;
                    fragment.callback = new PaymentResultCallback(this);
                    fragment.show(fragmentManager, "PaymentDialogFragment");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With enable true, the mukafaa card is outlined and the OTP button and number inputs replace
     * Place Order; false reverses all of it. isDisable also clears the other payment outlines, but
     * only while mukafaa is not applied.
     */
    public void updateMukafaaState(boolean enable, boolean isDisable) {
        mukafaaPayment.setStrokeColor(enable ? Color.parseColor(AppPreferences.getInstance().getPrimaryColor()) : Color.TRANSPARENT);
        placeOrder.setVisibility(enable ? View.GONE : View.VISIBLE);
        requestOTP.setVisibility(enable ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(enable ? View.VISIBLE : View.GONE);

        if (!((PaymentPresenter) presenter).isMukafaaApplied()) {
            if (hasCashOption && isDisable) {
                cashCard.setStrokeColor(0);
            }
            if (hasCodOption && isDisable) {
                codCard.setStrokeColor(0);
            }
            if (hasCardOption && isDisable) {
                cardCard.setStrokeColor(0);
            }
        }
    }

    /**
     * Shows the card-brand icons and picks the card title. An empty brand list shows every icon,
     * hides the divider and titles the card "Credit Card". ["mada"] hides the divider and uses the
     * mada title. ["mada", "visa"] in either order shows the divider and the combined title.
     * ["visa"] hides the divider and uses "Credit Card". A brand not listed keeps its icon's
     * layout default.
     */
    public static void updateCardIcons(ImageView mada, View view, ImageView visa, ImageView master, AppCompatTextView cardName) {
        boolean onlyMada = false, onlyBank = false;

        // If no card brand list is configured, show every brand
        if (AppPreferences.getInstance().getCardBrands().isEmpty()) {
            mada.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            visa.setVisibility(View.VISIBLE);
            master.setVisibility(View.VISIBLE);
        } else {
            for (String s : AppPreferences.getInstance().getCardBrands()) {
                if (s.equalsIgnoreCase("mada")) {
                    onlyBank = true;
                    // onlyMada holds only when mada is the single configured brand. A visa or
                    // mastercard entry seen later sets it back to false.
                    onlyMada = AppPreferences.getInstance().getCardBrands().size() == 1;
                    mada.setVisibility(View.VISIBLE);
                } else if (s.equalsIgnoreCase("visa")) {
                    onlyMada = false;
                    visa.setVisibility(View.VISIBLE);
                } else if (s.equalsIgnoreCase("mastercard")) {
                    onlyMada = false;
                    master.setVisibility(View.VISIBLE);
                }
            }
        }

        // The divider's visibility is set only when a name label is given. The card-on-delivery
        // option passes null and keeps whatever the brand loop set.
        if (cardName != null) {
            String label;
            if (onlyMada) {
                view.setVisibility(View.GONE);
                label = AppPreferences.getInstance().getTranslation("mada_bank_card", "mada bank Card");
            } else if (onlyBank) {
                view.setVisibility(View.VISIBLE);
                label = AppPreferences.getInstance().getTranslation("credit_card_mada_bank_card");
            } else {
                view.setVisibility(View.GONE);
                label = AppPreferences.getInstance().getTranslation("credit_card", "Credit Card");
            }
            cardName.setText(label);
        }
    }


    /**
     * Refuses to open until a payment type is chosen. While the order is still ASAP, it resets the
     * calendar to today and reconfigures the picker. The panel expands in either case.
     */
    public void openSchedulePicker() {
        if (AppPreferences.getInstance().getPaymentType() == PaymentType.NONE) {
            Toast.makeText(this, AppPreferences.getInstance().getTranslation("select_payment_method"), Toast.LENGTH_SHORT).show();
        } else {
            if (isAsapOrder) {
                widget.setSelectedDate(LocalDate.now());
                Calendar calendar = new GregorianCalendar();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                Date lastHour = calendar.getTime();
                currentDate = Calendar.getInstance().getTime();
                // A previously chosen date is kept. Only a first opening starts from now.
                if (scheduledDate == null) {
                    scheduledDate = currentDate;
                }

                // The picker's listener list would grow on every opening, so the flag makes sure
                // one DateChangeListener is added.
                if (!dateListenerAdded) {
                    datePicker.j.add(new DateChangeListener(this, 1));
                    dateListenerAdded = true;
                }

                // Shows only hours and minutes in 12-hour form, in the app's language, with the
                // selected value in the primary colour.
                datePicker.setCustomLocale(new Locale(LocaleManager.getInstance().getLanguage()));
                datePicker.setIsAmPm(true);
                datePicker.setDisplayDays(false);
                datePicker.setSelectorColor(android.R.color.white);
                datePicker.setDisplayYears(false);
                datePicker.setDefaultDate(currentDate);
                datePicker.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_16sp));
                datePicker.setDisplayMonths(false);
                datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
                datePicker.setSelectedTextColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
                datePicker.setTypeface(FontProvider.getTypeface());
            }
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        }
    }

    /**
     * Shows the order dialog in scheduled mode and writes the coloured "scheduled for" text. It
     * switches to the scheduled layout and clears isAsapOrder, so later picker openings keep their
     * state.
     */
    @Override
    public void onScheduledOrderConfirmed() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (canShowDialog(fragmentManager)) {
                new OrderDialogFragment(true).show(fragmentManager, "OrderDialogFragment");
            }
            String primaryColor = ColorUtils.getPrimaryColor(this);
            String scheduledForLabel = AppPreferences.getInstance().getTranslation("order_scheduled_for", "Order scheduled for:");
            String atLabel = AppPreferences.getInstance().getTranslation("at", "at");
            // Despite the names, time comes from formatDay and date from formatTime, both of
            // scheduledDate. The label shows them in that order.
            String time = DateFormatter.formatDay(scheduledDate);
            String date = DateFormatter.formatTime(scheduledDate);
            scheduledDaySelected = null;

            // The colour is inserted as a font tag, and Html.fromHtml below renders it.
            time = "<font color=" + primaryColor + ">" + time + "</font>";
            date = "<font color=" + primaryColor + ">" + date + "</font>";
            schedTime.setText(Html.fromHtml(scheduledForLabel + " " + time + " " + atLabel + " " + date));
            removeLayout.setVisibility(View.VISIBLE);
            removeLabel.setVisibility(View.VISIBLE);
            noSchedLayout.setVisibility(View.GONE);
            spacingTop.setVisibility(View.VISIBLE);
            withSchedLayout.setVisibility(View.VISIBLE);
            // The button now reads as a scheduled order until the schedule is removed elsewhere.
            placeOrder.setText(AppPreferences.getInstance().getTranslation("place_scheduled_order", "PLACE SCHEDULED ORDER"));
            isAsapOrder = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the open dialogs, stores the new order id for the card-failure logs and shows the
     * order dialog in unscheduled mode.
     */
    @Override
    public void onOrderPlaced(String orderId) {
        dismissDialogs();
        this.orderId = orderId;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (canShowDialog(fragmentManager)) {
                new OrderDialogFragment(false).show(fragmentManager, "OrderDialogFragment");
            }
            // The completion task runs 2300 ms later whether or not the dialog could be shown; a card
            // payment's gateway comes first, and the completion follows its approval (onCardPaymentSuccess).
            if (AppPreferences.getInstance().getPaymentType() != PaymentType.CARD || ((PaymentPresenter) presenter).amount <= 0) {
                new Handler().postDelayed(new PaymentCompletionTask(this, 0), 2300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialises GoSell with the country's live key, which is empty when no supported country is
     * set. It then styles the SDK screen, fills the session with currency, customer, amount and
     * reference, and starts it with this activity as its delegate.
     */
    @Override
    public void startGoSellPayment(double totalPayment, String orderNumber) {
        // Start a Go Sell Payment
        SupportedCountry tapPayment = AppPreferences.getInstance().getSupportedCountry();
        String sdkKey = tapPayment != null ? tapPayment.tapLive : "";
        GoSellSDK.init(this, sdkKey, getPackageName());
        GoSellSDK.setLocale(LocaleManager.getInstance().getSdkLanguage());

        ThemeObject.getInstance().setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LocaleManager.getInstance().getSdkLanguage())
                .setHeaderFont(FontProvider.getTypeface())
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(ThemeColors.getPrimary(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_button_scan_card))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(FontProvider.getBold())
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);

        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }
        // The dialing code loses its plus sign for both the phone-number country code and the
        // prefix stripped from the mobile below.
        String countryCode = AppPreferences.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this);

        sdkSession.instantiatePaymentDataSource();

        // pass transaction currency
        sdkSession.setTransactionCurrency(new TapCurrency(AppPreferences.getInstance().getConcept().getCurrencyCode()));
        Customer customerObj = CustomerSession.getInstance().getCustomer();
        String customerId = customerObj.getId();
        // The mobile number loses its plus sign, then a leading dialing code.
        // For example, with dialing code "+44", the mobile "+447000000" becomes "447000000" and
        // then "7000000".
        String mobile = customerObj.getAttributes().getMobile().replace("+", "").replaceFirst("^" + Pattern.quote(countryCode), "");
        PhoneNumber customerPhoneNumber = new PhoneNumber(countryCode, mobile);
        company.tap.gosellapi.open.models.Customer customer = new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null)
                .email(customerObj.getAttributes().getEmail())
                .firstName(customerObj.getAttributes().getFirstName())
                .lastName(customerObj.getAttributes().getLastName())
                .metadata(customerObj.getId())
                .phone(customerPhoneNumber).build();
        sdkSession.setCustomer(customer);

        //  pass Order amount here
        sdkSession.setAmount(BigDecimal.valueOf(totalPayment));

        // payment reference for this order
        String packageName = getPackageName();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The transaction part joins the current milliseconds and the order number with " _ ",
        // which keeps each attempt on the same order distinct.
        Reference reference = new Reference(packageName, "tap", "card", customerId, timeStamp + " _ " + orderNumber, orderNumber);
        sdkSession.setPaymentReference(reference);

        // Card saving is off, 3-D Secure is required and the transaction is a direct purchase.
        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true);

        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        sdkSession.setPostURL("https://api.example/webhook/tap/feedback");

        sdkSession.start(this);
    }

    /**
     * Sends a "select_promotion" analytics event with the promotion and the cart items' id,
     * localised name and price, without quantities.
     */
    @Override
    public void onPromotionSelected(String promoId, String promoName) {
        ArrayList<MenuItem> menuItems = ((PaymentPresenter) presenter).menuItems;
        ArrayList<Bundle> items = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle menuItem = new Bundle();
            menuItem.putString("item_id", item.getId());
            menuItem.putString("item_name", item.getName(LocaleManager.getInstance().getLanguage()));
            menuItem.putDouble("price", item.getAttributes().getPrice());
            items.add(menuItem);
        }
        Bundle bundle = new Bundle();
        bundle.putString("promotion_id", promoId);
        bundle.putString("promotion_name", promoName);
        bundle.putParcelableArrayList("items", items);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("select_promotion", bundle);
    }

    /**
     * Bound to disclaimer clicks, which do nothing.
     */
    @OnClick({R.id.disclaimer})
    public void panel() {
        // nothing to do
    }

    /**
     * Sends the saved-card token, the save flag and the order id to the checkout authorisation
     * endpoint, adding the CVV token only when it is non-empty. The response goes to a
     * PaymentResultCallback for this activity.
     */
    public static void chargeSavedCard(PaymentActivity activity, String token, String cvvToken, boolean saveCard, String orderId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("order", orderId);
        payload.addProperty("token", token);
        payload.addProperty("save-card", saveCard);
        if (cvvToken != null && !cvvToken.isEmpty()) {
            payload.addProperty("cvv", cvvToken);
        }
        ApiClient api = ApiClient.createOrderApi();
        PaymentResultCallback listener = new PaymentResultCallback(activity);
        api.handle(
                ((OrderApi) api.service).authorizeCheckoutPayment(
                        ApiEnvironment.instance.getHeaders(),
                        payload
                ),
                listener
        );
    }

    /**
     * Fragment transactions after onSaveInstanceState throw IllegalStateException, so dialogs are
     * shown only while the activity is alive and the manager is neither state-saved nor destroyed.
     */
    private boolean canShowDialog(FragmentManager fragmentManager) {
        return !isDestroyed() && !isFinishing()
                && !fragmentManager.isStateSaved() && !fragmentManager.isDestroyed();
    }

    /**
     * Exposes the private check to the static helpers and to listener classes outside this class.
     */
    public static boolean isDialogSafe(PaymentActivity paymentActivity, FragmentManager fragmentManager) {
        return paymentActivity.canShowDialog(fragmentManager);
    }

    /**
     * Opens a non-cancelable confirmation for the chosen saved card. Its listener carries the card
     * and the order id for the charge.
     */
    public static void showSavedCardDialog(PaymentActivity activity, CustomerCard card, String orderId) {
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (activity.canShowDialog(fragmentManager)) {
                CardPaymentParams params = new CardPaymentParams(activity, card, orderId);
                activity.cardConfirmDialog = new CardConfirmDialog();
                activity.cardConfirmDialog.listener = params;
                activity.cardConfirmDialog.card = card;
                activity.cardConfirmDialog.setCancelable(false);
                activity.cardConfirmDialog.show(fragmentManager, CardConfirmDialog.class.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ActivityResultLauncher getIntentLauncher() {
        return intentLauncher;
    }

    /**
     * Only request code 100 with RESULT_OK is handled. data must then carry "transaction_id" and
     * "alrajhi_amount", and data itself must be non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String txnId = data.getStringExtra("transaction_id");
            String auroraAmount = data.getStringExtra("alrajhi_amount");
            ((PaymentPresenter) presenter).mukafaaTransactionId = txnId;
            // Both values are saved to preferences. onSummaryUpdated reads the amount back and
            // takes it off the discount row and the Use All ceiling.
            AppPreferences.getInstance().preferences.edit().putString("MukafaaTransactionId", txnId).apply();
            // The redeemed amount is what the summary takes off the order.
            AppPreferences.getInstance().preferences.edit().putFloat("MukafaaTransactionAmount", Float.parseFloat(auroraAmount)).apply();
            ((PaymentPresenter) presenter).loadSummary(false, AppPreferences.getInstance().getStore(), null, loyaltyPointsToRedeem, false);
            // Marks the redemption as done: the card is outlined and Place Order replaces the OTP
            // button and number inputs.
            mukafaaPayment.setStrokeColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
            // Auto-completes when all of these hold: a cash card exists, no payment type is
            // chosen, the Mokafa'a amount equals the order total, no points are used, and the
            // order is not delivery. alrajhi_amount must be a numeric string, or parseFloat throws.
            if (cashCard != null && AppPreferences.getInstance().getPaymentType() == PaymentType.NONE && ((PaymentPresenter) presenter).getOrderTotal() == Float.parseFloat(auroraAmount) && loyaltyPointsToRedeem <= 0 && AppPreferences.getInstance().getOrderType() != OrderType.DELIVERY) {
                cashCard.performClick();
                placeOrder.performClick();
            }
        }
    }
}
