/*
 * Callbacks and queries a cart presenter uses to update the cart screen: list and row changes,
 * totals, campaigns and vouchers, checkout outcome and errors. CartPresenterImpl calls
 * onItemsUpdated, updateItemCount and onTotalPriceChanged together on each refresh, and posts its
 * network results to the main thread before calling any of these.
 */
package yg;

import android.text.SpannedString;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;

/** The cart screen as its presenter drives it (the cart fragment, and each cart row). */
public interface CartView extends BaseView {
    void onOrderInfoLoaded(boolean success, double estimatedTime, double pickupTime, double deliveryTime, ArrayList schedule, double minPrice);

    void showToast(String title);

    void showMessage(String title);

    void showError(String message);

    void onCartCleared();

    /**
     * CartPresenterImpl passes the total after discount plus delivery, with isPricePerKilo false.
     */
    void onTotalPriceChanged(double totalPrice, boolean isPricePerKilo);

    String getTranslation(String key);

    void openCategory(String menuId, String categoryId);

    void onItemRemoved();

    void onIngredientRemoved(String ingredient);

    void onVoucherStateChanged(boolean voucherApplied);

    void closeView();

    void onOrderPlaced();

    void onItemChanged(int position);

    void onItemAdded(int position);

    void onPriceUpdated(double price);

    /**
     * Receives the presenter's own list object, not a copy.
     */
    void onItemsUpdated(ArrayList updatedItems);

    void onTaxUpdated(boolean isOn, SpannedString spannedString);

    void onVoucherRemoved();

    void onSuggestedItemsLoaded(ArrayList updatedItems);

    void onTabChecksLoaded(int noOfSpent, List checks, boolean postTab);

    void showEmptyCart();

    void onCheckoutStarted();

    void onItemSelected(int position);

    void updateItemCount(int count);

    /**
     * Called while unserved items remain; the view can then ask for removeUnavailableItems.
     */
    void onCheckoutFailed();

    void editMenuItem(MenuItem menuItem);

    void onCartItemPriceChanged(MenuItem item, double cartItemUnitPrice);

    /**
     * CartPresenterImpl passes the eligible campaigns with both dialog flags false.
     */
    void showPromotions(ArrayList promoItems, boolean showEnjoymentDialog, boolean showSupportDialog);

    void showErrorMessage(String message);

    void onStoreChanged(Store store);

    void onCampaignLoaded(Campaign campaign);
}
