package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import menucontract.MenuPresenter;
import menucontract.MenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import locale.LocaleManager;

import pricing.PriceFormatter;

import app.loyalty.qr.ClickCallback;

/**
 * Row for one modifier item in a size list. It implements MenuView only with no-op methods; the
 * row's behaviour lives in bindItem and ModifierClickListener.
 */
public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * May be null. ModifierClickListener checks it before calling, so a row with no listener still
     * toggles its check but reports nothing.
     */
    public ClickCallback selectionListener;
    @BindView
    ConstraintLayout container;
    @BindView
    CheckBox check;
    @BindView
    TextView name;
    @BindView
    TextView price;

    public SizeViewHolder(View view) {
        super(view);
        // Binds the @BindView fields. bindItem dereferences all four, so it must not run before
        // this.
        ButterKnife.a(view, this);
    }

    /**
     * The check state is set from the model's selected flag on every bind, so a recycled row never
     * keeps the previous item's tick. Container clicks pass kind 0 and check clicks pass kind 1 to
     * ModifierClickListener.
     */
    public final void bindItem(int kind, int quantity, ModifierGroup group, ModifierItem item) {
        check.setChecked(item.getAttributes().isSelected());
        container.setOnClickListener(new ModifierClickListener(this, item, 0));
        check.setOnClickListener(new ModifierClickListener(this, item, 1));
        // The name is resolved for the current LocaleManager locale at bind time, so a locale
        // change shows only after the row is bound again.
        name.setText(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLocale()));
        price.setText(PriceFormatter.format(item.getAttributes().getPrice()));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast throws ClassCastException if presenter is not a MenuPresenter. The result is
        // not kept.
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
    }

    @Override
    public final void showStoreOptions(ArrayList stores, int selectedIndex, int count) {
    }

    @Override
    public final void showError(String message) {
    }

    @Override
    public final void closeScreen() {
    }

    @Override
    public final void onCategorySelected(int position, MenuCategory category) {
    }

    @Override
    public final void openMenuItem(MenuItem item) {
    }

    @Override
    public final void showMenuItems(List list) {
    }

    @Override
    public final void showMenuLoading() {
    }

    @Override
    public final void hideMenuLoading() {
    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {
    }

    @Override
    public final void openCategoryItem(MenuCategory category, MenuItem menuItem) {
    }

    @Override
    public final void showEmptyMenu() {
    }

    @Override
    public final void showToast(String message) {
    }

    @Override
    public final void refreshMenu() {
    }

    @Override
    public final void showStores(ArrayList stores, int shownStoreId, int price, int deliveryCharge) {
    }

    /**
     * Returns an empty string for any input.
     */
    @Override
    public final String formatDate(String date) {
        return "";
    }

    @Override
    public final void setMenuTitle(String tittle, boolean isCatering) {
    }

    @Override
    public final void updateLoyalty(int position, boolean isSystemLoyalty) {
    }

    @Override
    public final void showMenuCategories(ArrayList menuCategories) {
    }

    @Override
    public final void showStoreList(ArrayList stores, boolean isFiltered) {
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showItemWarning(String message, String menuitem) {
    }

    @Override
    public final void showItemError(String message, String menuitem) {
    }

    @Override
    public final void onItemAddedToCart(MenuItem item, MenuCategory parentCategory, double price, int quantity) {
    }

    @Override
    public final void clearSelection() {
    }

    @Override
    public final void showItemUnavailable(MenuItem menuItem) {
    }

    @Override
    public final void showCategoryItem(MenuCategory parentCategory, MenuItem item) {
    }

    @Override
    public final void openSubCategory(MenuCategory menuCategoryChild) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void showItemMessage(String menuitem) {
    }

    @Override
    public final void addToCart(MenuItem item) {
    }

    @Override
    public final void logEvent(String name, HashMap map, String key, double value) {
    }

    @Override
    public final void showCampaign(Campaign object) {
    }

    @Override
    public final void updateCartTotal(double amount) {
    }

    @Override
    public final void showItemAdded(MenuItem item) {
    }

    @Override
    public final void showTimings(ArrayList timings, boolean isCateringOnly) {
    }

    @Override
    public final void showPromoCodes(ArrayList promoCodes) {
    }

    @Override
    public final void selectTab(int position) {
    }

    @Override
    public final void showFeaturedItems(ArrayList list) {
    }

}
