/*
 * Shows a full-screen dialog where an address gets a label icon, a note to the driver and, for
 * guests, a phone number. ButterKnife binds the layout in onCreateView, and onViewCreated then
 * runs setupViews before setupTranslations, so both rely on the bound fields. Signed-in customers
 * get the note with skip and confirm buttons and a prefilled but hidden number, while guests get
 * the phone entry and save. The card scales and fades in on show, and onDismiss plays the reverse
 * animation instead of dismissing at once, leaving the framework dismissal to dismissWithSuper.
 */
package com.ixravel.order.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.datepicker.m_2;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import account.AccountPresenter;

import base.BaseDialogFragment;

import dialogs.FullScreenDialog;

import formatting.PriceFormatter;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Set;

import com.ixravel.subscription.subhome.views.DismissAnimationListener;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import ordertype.OrderTypeView;

import preferences.AppPreferences;
import storage.CustomerSession;

import translations.TextTranslations;

public class UpdateAddAddressDialogFragment extends BaseDialogFragment implements OrderTypeView {

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.content)
    ConstraintLayout content;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;

    @BindView(R.id.close)
    ImageButton close;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;

    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;

    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;

    @BindView(R.id.note_label)
    TextView noteLabel;

    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindView(R.id.note)
    EditText note;

    @BindView(R.id.save)
    Button save;
    @BindView(R.id.skip)
    Button skip;
    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.ivFriendsHouse)
    ImageView ivFriendsHouse;
    @BindView(R.id.ivHangout)
    ImageView ivHangout;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvFriendsHouse)
    TextView tvFriendsHouse;
    @BindView(R.id.tvHangout)
    TextView tvHangout;


    /**
     * Turned on in setupViews when an address was supplied, and passed to updateAccount by
     * submitPhoneNumber.
     */
    public boolean isEditingAddress = false;
    public AccountPresenter presenter;
    /**
     * Static, so every instance shares it and it stays set until changed. When true, setupViews
     * taps the Home icon on the user's behalf.
     */
    public static boolean autoSelectHome = false;
    /**
     * Has to be assigned before the view is created, because setupViews reads it once to prefill
     * the note and set isEditingAddress.
     */
    public Address address = null;
    public String pendingLabel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the instance is not stored here
        new OrderTypePresenterImpl(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_update_add_address, container, false);
        // Must run before the view is returned, since the setup in onViewCreated uses every bound
        // field.
        ButterKnife.bind(this, view);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(this, getActivity(), getTheme(), 5);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        setupTranslations();

    }

    @Override
    public void setPresenter(Object presenter) {
        presenter = (OrderTypePresenter) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

        String appDefaultCountry = AppPreferences.getInstance().getConcept().getDialingCode();

        // Adds a '+' only when the dialing code lacks one before formatting, so '44' becomes '+44'
        // and '+44' stays as it is.
        phoneNumberPrefix.setText(PriceFormatter.formatNumber(appDefaultCountry.contains("+") ? appDefaultCountry : "+" + appDefaultCountry));
        container.setOnClickListener(new PosClickListener(this, 6));


        // Scales the card from nothing to full size around its centre while fading it in from
        // transparent, both over 300 ms. The fill flags keep the first frame applied before the
        // start and the last frame after the end.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        card.startAnimation(set);

        close.setOnClickListener(new PosClickListener(this, 7));

        skip.setOnClickListener(new m_2(this, 18));

        // Signed-in customers skip the phone entry: its label and container are hidden, so
        // setPhoneNumberError ignores non-empty messages for them.
        if (CustomerSession.getInstance().isLoggedIn()) {
            phoneNumberLabel.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.GONE);

            // For the one matching key, the mobile loses every '+' and then its first character,
            // whatever it is, so '+0123' becomes '123'. Every other key uses the dialing-code
            // strip below.
            if (AppPreferences.getInstance().getKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                phoneNumber.setText(PriceFormatter.formatNumber(CustomerSession.getInstance().getCustomer().getAttributes().getMobile().replace("+", "").substring(1)));
            } else {
                // Strips "+" and a leading dialing code (with or without its "+"), so "+447700" with code "+44"
                // becomes "7700".
                String mobile = CustomerSession.getInstance().getCustomer().getAttributes().getMobile().replace("+", "");
                String dialingCode = appDefaultCountry.replace("+", "");
                phoneNumber.setText(PriceFormatter.formatNumber(mobile.startsWith(dialingCode) ? mobile.substring(dialingCode.length()) : mobile));
            }

            noteLabel.setVisibility(View.GONE);
        } else {
            skip.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
            phoneNumberLabel.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            noteLabel.setVisibility(View.VISIBLE);
        }

        // Attached after the prefill above, so setting that text does not trigger the watcher.
        phoneNumber.addTextChangedListener(new PhoneNumberTextWatcher(this));

        // Supplying an address marks the dialog as editing and prefills the note from its
        // instructions. The address's getAttributes must not be null here.
        if (address != null) {
            isEditingAddress = true;
            note.setText(address.getAttributes().getInstructions());
        }

        note.setOnEditorActionListener(new NoteEditorActionListener(this));

        confirm.setOnClickListener(new PosClickListener(this, 3));
        // Only one of confirm and save is visible at a time, following the login branch above.
        save.setOnClickListener(new PosClickListener(this, 4));

        ivHome.setOnClickListener(new PosClickListener(this, 5));
        ivWork.setOnClickListener(new PosClickListener(this, 0));
        ivFriendsHouse.setOnClickListener(new PosClickListener(this, 1));
        ivHangout.setOnClickListener(new PosClickListener(this, 2));

        // Runs last so that the Home icon's listener is already attached when the click is
        // simulated.
        if (autoSelectHome) {
            ivHome.performClick();
        }
    }

    @Override
    public void setupTranslations() {

        // Both the key and the fallback follow the login state, matching the signed-in and guest
        // layouts chosen in setupViews.
        this.title.setText(AppPreferences.getInstance().getTranslation(CustomerSession.getInstance().isLoggedIn() ? "note_to_driver_caps" : "save_address", CustomerSession.getInstance().isLoggedIn() ? "NOTE TO DRIVER" : "SAVE ADDRESS"));

        TextTranslations.setTranslation("note_to_driver", "Note to driver", this.noteLabel);
        TextTranslations.setTranslation("phone_number", "Phone number", this.phoneNumberLabel);

        this.note.setHint(AppPreferences.getInstance().getTranslation("note_placeholder", "House number, floor, door color, landmarks, cars outside, etc."));

        // Skip is the only text here fetched without a fallback value. Save is upper-cased after
        // translation.
        this.skip.setText(AppPreferences.getInstance().getTranslation("skip"));
        this.save.setText(AppPreferences.getInstance().getTranslation("save", "SAVE").toUpperCase());
        this.confirm.setText(AppPreferences.getInstance().getTranslation("confirm_caps", "CONFIRM"));

        TextTranslations.setTranslation("home", "Home", this.tvHome);
        TextTranslations.setTranslation("work", "Work", this.tvWork);
        TextTranslations.setTranslation("friends_house", "Friends House", this.tvFriendsHouse);
        TextTranslations.setTranslation("hangout", "Hangout", this.tvHangout);
    }

    /**
     * Joins the prefix without its '+' to the typed number, so '+44' and '7700' give '447700'. The
     * result goes to the presenter only when both parts are non-empty; otherwise nothing happens.
     * Other dialogs are dismissed first, and the keyboard is hidden only while an activity is
     * attached. The presenter field must be set before this runs.
     */
    public static void submitPhoneNumber(UpdateAddAddressDialogFragment dialog) {
        String prefix = "";
        String number = "";

        if (dialog.phoneNumberPrefix.getText() != null) {
            prefix = dialog.phoneNumberPrefix.getText().toString().trim().replace("+", "");
        }

        if (dialog.phoneNumber.getText() != null) {
            number = dialog.phoneNumber.getText().toString().trim();
        }

        if (!prefix.isEmpty() && !number.isEmpty()) {

            // CALL PHONE NUMBER PRESENTER
            dialog.dismissDialogs();
            dialog.presenter.updateAccount(prefix + number, "", "", true, dialog.isEditingAddress);
            if (dialog.getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog.note.getWindowToken(), 0);
            }
        }
    }

    // runs the framework dismissal, bypassing the closing animation
    public static void finishDismiss(UpdateAddAddressDialogFragment fragment, DialogInterface dialog) {
        fragment.dismissWithSuper(dialog);
    }

    /**
     * This and every OrderTypeView callback below it are empty, so presenter updates of these
     * kinds change nothing in this dialog.
     */
    @Override
    public void showItemSet(Set items) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showAddressWithFlag(Address address, boolean displayPickup) {

    }

    @Override
    public void showLocation(LatLng location) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showLocationLabel(LatLng location, String label) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void preloadImage(String imageUrl, RequestOptions imageCallback) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showOrderRoute(OrderType orderType, LatLng driverPosition, LatLng customerPosition, LatLngBounds bounds) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderStatusList(OrderStatus orderStatus, ArrayList drivers) {

    }

    @Override
    public void showStoreName(Store store, String destination) {

    }

    @Override
    public void showAddressLists(ArrayList myAddresses, ArrayList nearbyAddresses) {

    }

    @Override
    public void showStoreLists(ArrayList myStores, ArrayList upcomingStores) {

    }

    @Override
    public void showStoreAt(int index, Store store, boolean allowScheduledOrders) {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showNotice(String title) {

    }

    @Override
    public void showInfo(String title) {

    }

    @Override
    public void showPair(String leading, String trailing) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showWarning(String title) {

    }

    @Override
    public void showConfirmation() {

    }

    @Override
    public void showList(ArrayList list) {

    }

    @Override
    public void showAddressChoice(Address address) {

    }

    @Override
    public void showAddressState(Address address, boolean isPickup) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

        // Reverses the entrance by shrinking the card to its centre and fading it out over 300 ms.
        // The framework dismissal is not called here, so the dialog is still showing when this
        // returns.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        // The listener goes on the fade, the last animation assigned to the variable, rather than
        // on the set. Both animations last 300 ms, so they end together.
        animation.setAnimationListener(new DismissAnimationListener(this, dialog, 3));
        card.startAnimation(set);
    }

    /**
     * Private, so outside code reaches it only through finishDismiss.
     */
    private void dismissWithSuper(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void setPhoneNumberError(String message) {
        // An empty message hides the error. A non-empty one is shown only in the guest layout,
        // where the phone container is visible, and is dropped otherwise. The message must not be
        // null.
        if (message.isEmpty()) {
            this.phoneNumberError.setVisibility(View.GONE);
        } else {
            if (this.phoneNumberContainer.getVisibility() != View.VISIBLE) {
                return;
            }

            this.phoneNumberError.setText(message);
            this.phoneNumberError.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the window fill the screen both ways with a transparent background, so only
            // the dialog's own views are visible.
            TextTranslations.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint its own status
            // bar colour.
            TextTranslations.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }
}
