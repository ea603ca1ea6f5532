/*
 * Row holder for one selectable option in a modifier group, showing a check box, the option's
 * translated name and its formatted price. ButterKnife.bind fills the annotated fields through
 * SizeViewHolder_ViewBinding. bindItem then copies one ModifierItem onto those fields and wires
 * both the row and the check box to ModifierClickListener, which reports picks through
 * selectionListener. The holder also implements MenuView with empty bodies, so any presenter
 * callback made on it does nothing.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import menu.MenuPresenter;
import menu.MenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import settings.LocaleManager;

import formatting.PriceFormatter;

import app.loyalty.qr.ClickCallback;

public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Assigned by the holder's owner. ModifierClickListener reads it on each click and skips the
     * callback when it is null.
     */
    public ClickCallback selectionListener;
    /**
     * Package-private so the binding class in this package can assign it. It is filled once, in
     * the constructor.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;

    /**
     * view is the inflated row layout. It must contain the container, check, name and price ids,
     * or binding throws.
     */
    public SizeViewHolder(View view) {
        super(view);
        // Must run before bindItem, which uses all four bound fields.
        ButterKnife.bind(this, view);
    }

    public final void bindItem(int kind, int quantity, ModifierGroup group, ModifierItem item) {
        // Check state is read from the item on every bind, so a recycled holder shows the new
        // item's state and not the previous item's.
        check.setChecked(item.getAttributes().isSelected());
        // The row and the check box get separate listeners with kinds 0 and 1. Both run the same
        // logic, so a click on either one selects the option.
        container.setOnClickListener(new ModifierClickListener(this, item, 0));
        check.setOnClickListener(new ModifierClickListener(this, item, 1));
        // The name is resolved for the language LocaleManager reports at bind time. A language
        // change only shows after a rebind.
        name.setText(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()));
        price.setText(PriceFormatter.formatPrice(item.getAttributes().getPrice()));
    }

    /**
     * From here on, the MenuView callbacks have empty bodies. The holder only renders its item and
     * forwards clicks.
     */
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
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
    }

    @Override
    public final void showComponentModifierItems(ArrayList stores, int selectedIndex, int count) {
    }

    @Override
    public final void showError(String message) {
    }

    @Override
    public final void onCartUpdated() {
    }

    @Override
    public final void onCategorySelected(int position, MenuCategory category) {
    }

    @Override
    public final void openMenuItemDetails(MenuItem item) {
    }

    @Override
    public final void showLatestOffers(List list) {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void onMenuItemImageClicked(MenuItem menuItem, ImageView imageView) {
    }

    @Override
    public final void onMenuItemSelected(MenuCategory category, MenuItem menuItem) {
    }

    @Override
    public final void logAddToCartEvent() {
    }

    @Override
    public final void showNotice(String message) {
    }

    @Override
    public final void updateCart() {
    }

    @Override
    public final void updateComponentModifierItems(ArrayList stores, int shownStoreId, int price, int deliveryCharge) {
    }

    @Override
    public final String getPreference(String date) {
        return "";
    }

    @Override
    public final void showAlert(String tittle, boolean isCatering) {
    }

    @Override
    public final void onPositionChanged(int position, boolean isSystemLoyalty) {
    }

    @Override
    public final void showMenuCategories(ArrayList menuCategories) {
    }

    @Override
    public final void setMenuCategories(ArrayList stores, boolean isFiltered) {
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void savePreference(String message, String menuitem) {
    }

    @Override
    public final void openMenuItemById(String message, String menuitem) {
    }

    @Override
    public final void addToCart(MenuItem item, MenuCategory parentCategory, double price, int quantity) {
    }

    public final void clearSelection() {
    }

    @Override
    public final void showMenuItem(MenuItem menuItem) {
    }

    @Override
    public final void onMenuItemLoaded(MenuCategory parentCategory, MenuItem item) {
    }

    @Override
    public final void showMenuCategory(MenuCategory menuCategoryChild) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void selectMenuCategory(String menuitem) {
    }

    @Override
    public final void updateMenuItem(MenuItem item) {
    }

    @Override
    public final void logEvent(String name, HashMap map, String key, double value) {
    }

    @Override
    public final void showDigitalCoupon(Campaign object) {
    }

    @Override
    public final void setTotal(double amount) {
    }

    @Override
    public final void shareMenuItem(MenuItem item) {
    }

    @Override
    public final void showFavorites(ArrayList timings, boolean isCateringOnly) {
    }

    @Override
    public final void showBanners(ArrayList promoCodes) {
    }

    @Override
    public final void setLogoListType(int position) {
    }

    @Override
    public final void showMenuItems(ArrayList list) {
    }

    @Override
    public final void showSearchResults(ArrayList searchedMenuItems) {
    }

    @Override
    public final void showMenuItemById(String menuItemId) {
    }

    @Override
    public final void openUri(android.net.Uri uri) {
    }

    @Override
    public final void showAddress(String message) {
    }
}
