/*
 * Shows a full-screen dialog listing cart items that can no longer be ordered, with a message
 * above the list and two buttons below it. onStart makes the window full-size with a transparent
 * background and status bar. onCreateView inflates the layout and binds the widget fields, then
 * onViewCreated runs setupViews, setupFonts and setupTranslations in that order. setupViews reads
 * the public cartState field, so it has to be assigned before the view is created. When cartState
 * is null, neither branch runs: no message or items are shown and only the button listeners are
 * set.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bh.DisabledItemsClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import i.TextTranslations;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import json.JsonMapper;

import app.data2.FontProvider;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;

import base.BaseDialogFragment;
import mvp.BaseView;

import preferences.AppPreferences;
import settings.LocaleManager;

import yg.CartPresenter;
import yg.CartPresenterImpl;

public class CartDialogFragment extends BaseDialogFragment implements BaseView {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.menu_items_container)
    LinearLayout menuItemsContainer;
    @BindView(R.id.no)
    MaterialButton no;
    @BindView(R.id.yes)
    MaterialButton yes;
    @BindView(R.id.main_layout)
    ConstraintLayout mainLayout;

    /**
     * Presenter whose item maps fill the list; its runtime type chooses one of the two branches in
     * setupViews.
     */
    public OrderTypePresenter cartState;

    @Override
    public final void onStart() {
        super.onStart();
        // safety
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then no window
        // setup is done.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both dimensions are MATCH_PARENT so the dialog covers the screen, and the
            // transparent drawable replaces the default dialog window background on the object
            // returned here.
            TextTranslations.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN moves the window rather than resizing it when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // status bar colour from an unresolved TypedValue, i.e. transparent
            TypedValue typedValue = new TypedValue();
            // A window's status bar colour only takes effect once
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added before the colour.
            TextTranslations.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; binding
        // has to happen here, before onViewCreated reads the fields.
        View v = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run after onCreateView, so the fields they use are already bound.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public final void setupViews() {
        // Removes rows left by an earlier call so rebuilding the list does not duplicate items.
        menuItemsContainer.removeAllViews();
        // cartState is declared as OrderTypePresenter, so the else-if below receives every
        // non-null state that is not a CartPresenter; this check has to stay first. The cast that
        // follows requires any CartPresenter here to be a CartPresenterImpl.
        if (cartState instanceof CartPresenter) {
            CartPresenterImpl cartPresenter = (CartPresenterImpl) (CartPresenter) cartState;
            String deliveryMessage = AppPreferences.getInstance().getTranslation("disabled_items_delivery");
            // Every order type other than DELIVERY gets the pickup text.
            String orderTypeMessage = AppPreferences.getInstance().getOrderType() != OrderType.DELIVERY
                    ? AppPreferences.getInstance().getTranslation("disabled_items_pickup") : deliveryMessage;
            // The generic message, with its built-in English fallback, is used whenever at least
            // one item is unavailable; only an empty unavailable map leads to the order-type text.
            message.setText(cartPresenter.unavailableItems.size() > 0
                    ? AppPreferences.getInstance().getTranslation("disabled_items",
                    "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.")
                    : orderTypeMessage);
            // unavailable items first, otherwise the items disabled for the current order type
            ArrayList<MenuItem> items = cartPresenter.unavailableItems.size() > 0
                    ? new ArrayList<>(cartPresenter.unavailableItems.values())
                    : new ArrayList<>(cartPresenter.orderTypeDisabledItems.values());

            // Each item becomes one centred 14sp TextView reading "- " plus its name in the
            // current language, with 16dp start and end margins converted to pixels.
            for (MenuItem item : items) {
                TextView textView = new TextView(getActivity());
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                textView.setTypeface(FontProvider.getTypeface());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText("- " + item.getName(LocaleManager.getInstance().getLanguage()));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(JsonMapper.dpToPx(16, getActivity()), 0, JsonMapper.dpToPx(16, getActivity()), 0);
                textView.setLayoutParams(layoutParams);
                menuItemsContainer.addView(textView);
            }

        } else if (cartState instanceof OrderTypePresenter) {
            OrderTypePresenterImpl orderTypePresenter = (OrderTypePresenterImpl) cartState;
            String deliveryMessage = AppPreferences.getInstance().getTranslation("disabled_items_delivery");
            String orderTypeMessage = AppPreferences.getInstance().getOrderType() != OrderType.DELIVERY
                    ? AppPreferences.getInstance().getTranslation("disabled_items_pickup") : deliveryMessage;
            message.setText(orderTypePresenter.unavailableItems.size() > 0
                    ? AppPreferences.getInstance().getTranslation("disabled_items",
                    "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.")
                    : orderTypeMessage);
            // Unlike the cart branch, this one lists only unavailable items, so with an empty map
            // the order-type message appears above an empty list.
            ArrayList<MenuItem> items = new ArrayList<>(orderTypePresenter.unavailableItems.values());
            for (MenuItem item : items) {
                TextView textView = new TextView(getActivity());
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                textView.setTypeface(FontProvider.getTypeface());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText("- " + item.getName(LocaleManager.getInstance().getLanguage()));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(JsonMapper.dpToPx(16, getActivity()), 0, JsonMapper.dpToPx(16, getActivity()), 0);
                textView.setLayoutParams(layoutParams);
                menuItemsContainer.addView(textView);
            }

        }

        // click handlers
        no.setOnClickListener(new DisabledItemsClickListener(this, 0));

        // Both listeners receive this fragment; only the code, 0 for no and 1 for yes, tells them
        // apart.
        yes.setOnClickListener(new DisabledItemsClickListener(this, 1));
    }

    @Override
    public final void setupFonts() {
        // Only the message gets the app typeface here; the item rows get theirs when setupViews
        // creates them.
        message.setTypeface(FontProvider.getTypeface());
    }

    @Override
    public final void setupTranslations() {
        // Button labels come from translation keys rather than from the layout text.
        TextTranslations.translateInto("no_caps", no);
        TextTranslations.translateInto("yes_caps", yes);
    }
}
