/*
 * Shows a full-screen dialog whose animated card lets the user pick one of four bookmark labels
 * for an address, with cancel and save buttons. onCreate builds an OrderTypePresenterImpl with
 * this fragment as its view, onCreateView inflates the layout and binds the annotated fields, and
 * onViewCreated starts the presenter. setupViews, setupFonts and setupTranslations are view
 * callbacks that this class never invokes itself. Every tap goes to a BookmarkAddressClickListener
 * that receives this fragment and an integer code for the tapped view. Dismissal is deferred:
 * onDismiss only starts a shrink-and-fade animation, and the framework dismissal runs later
 * through callSuperOnDismiss.
 */
package com.ixravel.order.views;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import ordertype.OrderTypeView;

import com.ixravel.subscription.subhome.views.DismissAnimationListener;
import base.BaseDialogFragment;
import dialogs.FullScreenDialog;
import com.bumptech.glide.request.RequestOptions;
import preferences.AppPreferences;
import app.order.ViewNavigator;
import translations.TextTranslations;

/**
 * Implements OrderTypeView so an OrderTypePresenter can drive it; only the lifecycle, setup and
 * dismissal methods have bodies.
 */
public class BookmarkAddressDialogFragment extends BaseDialogFragment implements OrderTypeView {

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreateView and stays null until
     * then, so no code may touch these views before the view is created.
     */
    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.content)
    ConstraintLayout content;

    /**
     * The only view that animates, both when the dialog appears and when it is dismissed.
     */
    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.save)
    Button save;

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
     * Public and never assigned in this class, so it stays null unless it is set from outside.
     */
    public ViewNavigator navigator;
    /**
     * Created in onCreate and replaceable through setPresenter.
     */
    public OrderTypePresenter presenter;

    /**
     * Starts as an empty string rather than null and is never written inside this class; being
     * public, it can be set or read by code outside the class.
     */
    public String addressName = "";

    /**
     * The framework recreates fragments through a public no-argument constructor, so any state has
     * to arrive through fields or arguments, not through constructor parameters.
     */
    public BookmarkAddressDialogFragment() {
    }

    // Lets the dismiss animation listener finish the dismissal once the animation ends.
    public static void callSuperOnDismiss(BookmarkAddressDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    /**
     * Builds a FullScreenDialog that is tied to this fragment, the hosting activity and the
     * fragment's theme; the trailing 3 is forwarded as given.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(BookmarkAddressDialogFragment.this, this.getActivity(), getTheme(), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        // Binding must follow inflation and come before setupViews, since ButterKnife fills the
        // fields through the generated _ViewBinding class for this fragment.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts the presenter only after the view exists, so any callbacks into this view find bound
     * fields. The cast requires an OrderTypePresenterImpl; onCreate provides one, but a different
     * implementation passed to setPresenter would throw ClassCastException here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((OrderTypePresenterImpl) presenter).start();
    }

    /**
     * getDialog returns null when the fragment is not shown as a dialog, and in that case the
     * window setup is skipped.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen and gives it a transparent background, so
            // only the layout's own views are visible and not a default dialog frame.
            TextTranslations.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // typedValue is never resolved from a theme attribute, so its data keeps the default 0
            // and the status bar colour becomes 0x00000000, fully transparent.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint a status bar colour
            // at all.
            TextTranslations.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }


    /**
     * Routes every tap to a BookmarkAddressClickListener with a code per view: 0 for save, 1 to 4
     * for the home, work, friends house and hangout icons, 5 for the container and 6 for cancel.
     * The listener decides what each code does.
     */
    @Override
    public final void setupViews() {
        container.setOnClickListener(new BookmarkAddressClickListener(this, 5));
        // Passing true makes both child animations share the set's interpolator, so the scale and
        // the fade progress in step.
        AnimationSet s = new AnimationSet(true);
        // Grows the card from scale 0 to 1 about its own centre; pivot 0.5 means half of the
        // card's own width and height.
        ScaleAnimation scaleIn = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleIn.setDuration(300);
        // fillBefore holds scale 0 until the animation begins and fillAfter keeps full size
        // afterwards, so the card neither flashes at full size first nor snaps back when the
        // animation ends.
        scaleIn.setFillBefore(true);
        scaleIn.setFillAfter(true);
        s.addAnimation(scaleIn);
        Animation fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(300);
        fadeInAnim.setFillBefore(true);
        fadeInAnim.setFillAfter(true);
        s.addAnimation(fadeInAnim);
        // Only the card animates; the container and the other views appear at once.
        card.startAnimation(s);
        cancel.setOnClickListener(new BookmarkAddressClickListener(this, 6));
        save.setOnClickListener(new BookmarkAddressClickListener(this, 0));
        ivHome.setOnClickListener(new BookmarkAddressClickListener(this, 1));
        ivWork.setOnClickListener(new BookmarkAddressClickListener(this, 2));
        ivFriendsHouse.setOnClickListener(new BookmarkAddressClickListener(this, 3));
        ivHangout.setOnClickListener(new BookmarkAddressClickListener(this, 4));

        // Simulates a tap on Home after its listener is attached, so code 1 runs and Home is the
        // starting choice. Moved above the listener setup, this click would do nothing.
        ivHome.performClick();
    }

    /**
     * Makes no font changes, so the text keeps whatever typeface the layout gives it.
     */
    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        // Each lookup passes a translation key together with an English text. The title and the
        // labels go through TextTranslations, while the buttons get their text from AppPreferences
        // directly.
        TextTranslations.setTranslation("bookmark_this_address", "Bookmark this address", title);
        cancel.setText(AppPreferences.getInstance().getTranslation("cancel", "CANCEL"));
        save.setText(AppPreferences.getInstance().getTranslation("save_now_caps", "SAVE NOW"));
        TextTranslations.setTranslation("home", "Home", tvHome);
        TextTranslations.setTranslation("work", "Work", tvWork);
        TextTranslations.setTranslation("friends_house", "Friends House", tvFriendsHouse);
        TextTranslations.setTranslation("hangout", "Hangout", tvHangout);
    }


    /**
     * Replaces the presenter built in onCreate; an argument that is not an OrderTypePresenter
     * makes the cast throw ClassCastException.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderTypePresenter) presenter;
    }

    @Override
    public final void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Creating the presenter here, before any view exists, guarantees it is non-null when
        // onViewCreated starts it.
        presenter = new OrderTypePresenterImpl(this);

    }


    /**
     * Does not call super.onDismiss itself; that step is left to the DismissAnimationListener,
     * which is built with this fragment, the dialog and code 1.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

        AnimationSet s = new AnimationSet(true);
        // Mirrors the show animation: scale 1 to 0 about the centre and alpha 1 to 0, each over
        // 300 ms. fillAfter keeps the card at scale 0 and invisible after the end, instead of
        // letting it spring back before the window closes.
        ScaleAnimation scaleOut = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOut.setDuration(300);
        scaleOut.setFillBefore(true);
        scaleOut.setFillAfter(true);
        s.addAnimation(scaleOut);
        Animation fadeOutAnim = new AlphaAnimation(1, 0);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.setFillBefore(true);
        fadeOutAnim.setFillAfter(true);
        s.addAnimation(fadeOutAnim);
        // The listener goes on the fade only; both children last 300 ms, so the fade ends at the
        // same moment as the scale.
        fadeOutAnim.setAnimationListener(new DismissAnimationListener(BookmarkAddressDialogFragment.this, dialog, 1));
        card.startAnimation(s);

    }

    /**
     * A private bridge to super.onDismiss. It is needed because onDismiss is overridden and final,
     * so the static helper has no other way to reach the framework version.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * This callback and every later OrderTypeView callback in this class has an empty body, so
     * presenter calls to them change nothing on screen.
     */
    @Override
    public final void showAlertMessage(String message) {

    }

    @Override
    public final void showOrdersCount(String ordersCount) {

    }

    @Override
    public final void showOrderRoute(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds orderBounds) {

    }

    @Override
    public final void onRefreshRequested() {

    }

    @Override
    public final void onDismissRequested() {

    }

    @Override
    public final void showOrderDetails(OrderDetails order) {

    }

    @Override
    public final void showStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {

    }

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showAddress(Address address) {

    }

    @Override
    public final void onAddressEdited(Address address, boolean isEdit) {

    }

    @Override
    public final void updateStoresAndOrderTypes(ArrayList stores, ArrayList orderTypes) {

    }

    @Override
    public final void showSavedStore(int storeCount, Store savedStore, boolean isRTL) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void showWarningMessage(String message) {

    }

    @Override
    public final void shareStore(Store store, String shareUrl) {

    }

    @Override
    public final void onAddressSaved(Address address) {

    }

    @Override
    public final void updateText(String text) {

    }

    @Override
    public final void showToastMessage(String message) {

    }

    @Override
    public final void onStoreSaved(Store savedStore) {

    }

    @Override
    public final void showDialogMessage(String message, String from) {

    }

    @Override
    public final void showAddressEditor(Address address, boolean isEdit) {

    }

    @Override
    public final void onAddressUpdated(Address address) {

    }

    @Override
    public final void onResetRequested() {

    }

    @Override
    public final void onListLoaded(ArrayList items) {

    }

    @Override
    public final void onAddressSelected(Address address) {

    }

    @Override
    public final void showOrderStatus(OrderStatus status) {

    }

    @Override
    public final void showOrderStatusWithOrders(OrderStatus status, ArrayList ordersList) {

    }

    @Override
    public final void moveToLocation(LatLng latLng) {

    }

    @Override
    public final void preloadImage(String imageUrl, RequestOptions imageCallback) {

    }

    @Override
    public final void showPlaceImages(Set imageUrls) {

    }

    @Override
    public final void showLocationAddress(LatLng latLng, String address) {

    }
}
