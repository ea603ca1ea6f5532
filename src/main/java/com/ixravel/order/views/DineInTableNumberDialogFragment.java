/*
 * Shows a full-screen dialog that asks for a dine-in table number, with skip and confirm buttons.
 * It pre-fills the field from the saved table number when the saved context id matches this
 * dialog's contextId. onViewCreated calls setupViews and then setupTranslations itself, right
 * after onCreateView has bound the fields. onCreate and setPresenter both produce a presenter, but
 * neither stores it in a field, so this class starts no presenter. Taps go to
 * DineInTableNumberClickListener with an integer code per view, and dismissal runs a
 * shrink-and-fade on the card before the framework dismissal through callSuperOnDismiss.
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
import android.widget.EditText;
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
import translations.TextTranslations;

public class DineInTableNumberDialogFragment extends BaseDialogFragment implements OrderTypeView {

    /**
     * Compared once, during setupViews, against the context id in AppPreferences, so it must be
     * set before the view is created. A null value never matches, so nothing is restored in that
     * case.
     */
    public String contextId;
    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.skip)
    Button skip;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    /**
     * The only input field; setupViews may pre-fill it and setupTranslations gives it a hint, but
     * its text is not read anywhere in this class.
     */
    @BindView(R.id.table_number)
    EditText tableNumber;

    public DineInTableNumberDialogFragment() {
    }

    // Lets the dismiss animation listener finish the dismissal once the animation ends.
    public static void callSuperOnDismiss(DineInTableNumberDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, instead of
     * passing null into the dialog; the trailing 4 is forwarded as given.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(this, requireActivity(), getTheme(), 4);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dine_in_table_number, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setup calls run after ButterKnife.bind in onCreateView, so every bound field is set
        // by the time they touch it.
        setupViews();
        setupTranslations();

    }

    /**
     * Makes the window full size with a transparent background. The status bar colour comes from
     * an unresolved TypedValue, whose data is 0, which means fully transparent.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            TextTranslations.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            TextTranslations.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }


    @Override
    public final void setupViews() {
        // Listener codes are 1 for the container, 2 for skip and 0 for confirm; the listener
        // interprets them.
        container.setOnClickListener(new DineInTableNumberClickListener(this, 1));
        // Restore the saved table number only when it belongs to this context.
        if (!AppPreferences.getInstance().getTableNumber().isEmpty() && AppPreferences.getContextId() != null) {
            // getContextId was null-checked on the line above, so this call cannot throw on a null
            // receiver. For example, a saved id "A" with contextId "A" fills the field, while "B"
            // or null leaves it empty.
            if (AppPreferences.getContextId().equals(contextId)) {
                tableNumber.setText(AppPreferences.getInstance().getTableNumber());
            }
        }
        // Grows the card from scale 0 to 1 about its centre while fading alpha from 0 to 1, both
        // over 300 ms. The fill flags hold the start state before the animation begins and the end
        // state after it ends.
        AnimationSet s = new AnimationSet(true);
        ScaleAnimation scaleIn = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleIn.setDuration(300);
        scaleIn.setFillBefore(true);
        scaleIn.setFillAfter(true);
        s.addAnimation(scaleIn);
        Animation fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(300);
        fadeInAnim.setFillBefore(true);
        fadeInAnim.setFillAfter(true);
        s.addAnimation(fadeInAnim);
        card.startAnimation(s);
        skip.setOnClickListener(new DineInTableNumberClickListener(this, 2));
        confirm.setOnClickListener(new DineInTableNumberClickListener(this, 0));
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        TextTranslations.setTranslation("select_table", "Select Table", title);
        // The default subtitle tells the user to enter 0 when there is no table number.
        TextTranslations.setTranslation("table_number_notes", "If you don't have table number, please enter 0.", subtitle);
        tableNumber.setHint(AppPreferences.getInstance().getTranslation("table_number", "Table Number"));
        skip.setText(AppPreferences.getInstance().getTranslation("skip", "SKIP"));
        confirm.setText(AppPreferences.getInstance().getTranslation("confirm_caps", "CONFIRM"));
    }


    @Override
    public final void setPresenter(Object presenter0) {
        // The argument is cast and held only in a local, so it is discarded on return; a value
        // that is not an OrderTypePresenter still throws ClassCastException.
        OrderTypePresenter presenter = (OrderTypePresenter) presenter0;
    }

    @Override
    public final void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The new presenter receives this fragment as its view but is not kept in a field.
        new OrderTypePresenterImpl(this);
    }


    /**
     * Defers the framework dismissal. The card scales from 1 to 0 and fades from 1 to 0 over 300
     * ms, and only the fade carries the DismissAnimationListener, which is built with this
     * fragment, the dialog and code 2.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

        AnimationSet s = new AnimationSet(true);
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
        fadeOutAnim.setAnimationListener(new DismissAnimationListener(DineInTableNumberDialogFragment.this, dialog, 2));
        card.startAnimation(s);

    }

    /**
     * A private bridge to super.onDismiss, reachable from the static helper because onDismiss
     * itself is overridden and final.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * This callback and every later OrderTypeView callback in this class has an empty body.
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
