/*
 * Drives the cart screen as the view of a CartPresenterImpl, which holds the items, totals and
 * campaign state and whose results these callbacks draw into lists, prices and coupon views. The
 * presenter is made in onViewCreated, and the cart is loaded again in every onResume and after the
 * cart is cleared. The checkout button goes through the presenter, and onCheckoutStarted then
 * sends a signed-out customer to sign-in or moves on to the upsell screen with the total. A
 * fragment result keyed "checkout", registered in onCreate, resumes checkout once the sign-in
 * screen closes.
 */
package com.ixravel.cart.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ixravel.cart.adapters.CartCampaignAdapter;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.CampaignSelectListener;
import app.ui.adapter.MultiTypeAdapter;
import base.BaseFragment;
import cartbinding.CartBinding;
import formatting.PriceFormatter;
import preferences.AppPreferences;
import storage.CustomerSession;
import yg.CartPresenterImpl;
import yg.CartView;

/**
 * The cart screen: the items with their choices, quantity and price, the campaigns the cart is
 * eligible for and the one applied, the totals, and checkout.
 */
public class CartFragment extends BaseFragment implements CartView, CampaignSelectListener {
    public static final int stable = 0;
    public CartBinding binding;
    /**
     * Set in onViewCreated, or through setPresenter; onResume and every click handler use it, and
     * onViewCreated always runs before onResume.
     */
    public CartPresenterImpl presenter;
    private MultiTypeAdapter itemsAdapter;
    private CartCampaignAdapter campaignAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sign-in that checkout opened hands back its "checkout" result (Navigator.start) as it closes:
        // checkout goes on once the sign-in screen is gone.
        getParentFragmentManager().setFragmentResultListener("checkout", requireActivity(), (key, result) -> {
            // getBoolean gives false for a missing key, so a result without the flag leaves the
            // cart as it is.
            if (result.getBoolean("checkout")) {
                // Posted rather than called, so onCheckoutStarted runs on a later pass of the main
                // thread, after this listener has returned.
                new Handler(Looper.getMainLooper()).post(this::onCheckoutStarted);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment container adds the returned root itself.
        binding = CartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built each time the view is created, and setupViews needs it because
        // the items adapter is given this presenter.
        presenter = new CartPresenterImpl(this);
        setupViews();
        setupFonts();
        setupTranslations();
    }

    /** The cart is read again each time the screen shows, so a line changed on the item screen shows changed. */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadCart();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (CartPresenterImpl) presenter;
    }

    @Override
    public void setupViews() {
        // onItemsUpdated and the other item callbacks only notify this adapter; none of them
        // passes it a list.
        itemsAdapter = new MultiTypeAdapter(0, requireContext(), presenter);
        binding.content.cartItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.content.cartItems.setAdapter(itemsAdapter);
        campaignAdapter = new CartCampaignAdapter(this);
        binding.content.campaigns.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.content.campaigns.setAdapter(campaignAdapter);
        binding.content.promotions.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.nav_promotions));
        binding.content.removeButton.setOnClickListener(v -> presenter.removeCampaign());
        // Any editor action applies the field's text, even an empty one, but only Done is reported
        // as handled, so other actions still get the keyboard's default behaviour.
        binding.content.couponInput.setOnEditorActionListener((v, actionId, event) -> {
            presenter.applyCoupon(v.getText().toString());
            return actionId == EditorInfo.IME_ACTION_DONE;
        });
        binding.checkout.setOnClickListener(v -> presenter.checkout());
        // Draws the store header from the stored store before any presenter callback arrives.
        onStoreChanged(AppPreferences.getInstance().getStore());
        OrderType orderType = AppPreferences.getInstance().getOrderType();
        // The order type's value indexes these keys: 0 is select_order_type, 1 delivery, 2 pickup,
        // 3 dine_in and 4 elvetro, so a value of 2 shows the pickup translation; the array's order
        // has to follow OrderType's values.
        String[] keys = {"select_order_type", "delivery", "pickup", "dine_in", "elvetro"};
        binding.cartInfo.orderType.setText(getTranslation(keys[orderType.getValue()]));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        AppPreferences preferences = AppPreferences.getInstance();
        binding.content.promotions.setText(preferences.getTranslation("view_promotions", "View promotions"));
        binding.content.couponInput.setHint(preferences.getTranslation("enter_coupon_code", "Coupon code"));
        binding.content.subtotalLabel.setText(preferences.getTranslation("subtotal", "Subtotal"));
        binding.content.discountLabel.setText(preferences.getTranslation("discount", "Discount"));
        binding.content.deliveryLabel.setText(preferences.getTranslation("delivery_fee", "Delivery fee"));
        binding.content.totalLabel.setText(preferences.getTranslation("total_label", "Total"));
        binding.content.removeButton.setText(preferences.getTranslation("remove", "Remove"));
        binding.emptyCart.setText(preferences.getTranslation("your_cart_is_empty", "Your cart is empty"));
        binding.checkout.setText(preferences.getTranslation("checkout", "Checkout"));
    }

    @Override
    public String getTranslation(String key) {
        // The key is also the fallback, so an untranslated key such as "cart" shows as itself.
        return AppPreferences.getInstance().getTranslation(key, key);
    }

    @Override
    public void onItemsUpdated(ArrayList updatedItems) {
        itemsAdapter.notifyDataSetChanged();
        // An empty list swaps the content for the empty-cart text and disables checkout, and a
        // non-empty list undoes all three.
        boolean empty = updatedItems.isEmpty();
        binding.emptyCart.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.content.getRoot().setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.checkout.setEnabled(!empty);
    }

    @Override
    public void onTotalPriceChanged(double totalPrice, boolean isPricePerKilo) {
        binding.content.subtotal.setText(PriceFormatter.formatPrice(presenter.subtotal));
        // The discount label and value show only for a discount above zero; a discount of 0 hides
        // both, and 3.5 shows "- " followed by the formatted 3.5.
        int discountShown = presenter.discount > 0 ? View.VISIBLE : View.GONE;
        binding.content.discountLabel.setVisibility(discountShown);
        binding.content.discount.setVisibility(discountShown);
        binding.content.discount.setText("- " + PriceFormatter.formatPrice(presenter.discount));
        binding.content.delivery.setText(PriceFormatter.formatPrice(presenter.deliveryPrice));
        binding.content.total.setText(PriceFormatter.formatPrice(totalPrice));
    }

    @Override
    public void onItemChanged(int position) {
        itemsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemRemoved() {
        // No position comes with a removal, so the whole list is refreshed.
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyCart() {
        binding.emptyCart.setVisibility(View.VISIBLE);
        binding.content.getRoot().setVisibility(View.GONE);
    }

    /** The campaigns the cart is eligible for, each one tap from being applied. */
    @Override
    public void showPromotions(ArrayList promoItems, boolean showEnjoymentDialog, boolean showSupportDialog) {
        // Copied, so later changes to the presenter's list do not reach the adapter until the next
        // call.
        campaignAdapter.campaigns = new ArrayList<Campaign>(promoItems);
        campaignAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCampaignClick(Campaign campaign, int position) {
        presenter.applyCampaign(campaign);
    }

    /** The applied campaign in place of the coupon field: its code or title, description and discount. */
    @Override
    public void onCampaignLoaded(Campaign campaign) {
        // A campaign without a code, such as one picked from the list, shows its title instead.
        String code = campaign.getAttributes().getCode() != null ? campaign.getAttributes().getCode() : campaign.getAttributes().getTitle();
        binding.content.couponInput.setText(code);
        // Disabled and hidden while a campaign is applied; onVoucherRemoved turns both back and
        // empties the field.
        binding.content.couponInput.setEnabled(false);
        binding.content.couponInput.setVisibility(View.GONE);
        binding.content.appliedCoupon.setVisibility(View.VISIBLE);
        binding.content.appliedCoupon.setText(code);
        binding.content.couponDescription.setText(campaign.getAttributes().getDescription());
        binding.content.couponDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVoucherRemoved() {
        binding.content.couponInput.setText("");
        binding.content.couponInput.setEnabled(true);
        binding.content.couponInput.setVisibility(View.VISIBLE);
        binding.content.couponDetails.setVisibility(View.GONE);
    }

    /** Some items cannot be ordered: the dialog lists them and offers to remove them. */
    @Override
    public void onCheckoutFailed() {
        CartDialogFragment dialog = new CartDialogFragment();
        // The dialog is handed the presenter before show, so the cart state is there as soon as
        // the dialog is created.
        dialog.cartState = presenter;
        dialog.show(getChildFragmentManager(), "disabled_items");
    }

    /**
     * On to the suggestions before payment (the upsell screen), with the cart's total; a customer who isn't
     * signed in signs in first (the sign-in screen with checkout set), and its screens leave the way.
     */
    @Override
    public void onCheckoutStarted() {
        // A signed-out customer goes to sign-in with checkout set to true, and the "checkout"
        // result listener from onCreate returns here after sign-in.
        if (!CustomerSession.getInstance().isLoggedIn()) {
            Bundle login = new Bundle();
            login.putBoolean("checkout", true);
            NavHostFragment.findNavController(this).navigate(R.id.nav_login, login);
            return;
        }
        Bundle args = new Bundle();
        // presenter.total is a double narrowed to a float for this argument.
        args.putFloat("totalPrice", (float) presenter.total);
        // Popping up to nav_cart without including it clears every screen above the cart, the
        // sign-in screen among them when checkout came back from it, and keeps the cart itself.
        NavHostFragment.findNavController(this).navigate(R.id.nav_upsell, args, new NavOptions.Builder().setPopUpTo(R.id.nav_cart, false).build());
    }

    /** Opens the item screen for this cart line, to change its choices. */
    @Override
    public void editMenuItem(MenuItem menuItem) {
        // The position is this line's index in presenter.menuItems found with indexOf, which gives
        // -1 when the item is not in that list; the navigation extra names the destination id for
        // the new NavigationActivity.
        startActivity(new Intent(requireActivity(), NavigationActivity.class).putExtra("navigation", R.id.nav_menu_item)
                .putExtra("menu_category_id", menuItem.getAttributes().getCategoryId()).putExtra("menu_item_id", menuItem.getId())
                .putExtra("cart_menu_item_position", presenter.menuItems.indexOf(menuItem)));
    }

    @Override
    public void onStoreChanged(Store store) {
        // A null store hides the whole header, while a store without an image hides only the
        // image.
        binding.cartInfo.header.getRoot().setVisibility(store == null ? View.GONE : View.VISIBLE);
        if (store != null) {
            binding.cartInfo.header.storeName.setText(store.getAttributes().getName());
            String image = store.getAttributes().getImage();
            binding.cartInfo.header.image.setVisibility(image == null ? View.GONE : View.VISIBLE);
            if (image != null) {
                // Glide ties the load to this fragment's lifecycle, so the load is cancelled when
                // the fragment is destroyed.
                Glide.with(this).load(image).listener(new ImageLoadListener(this, 1)).into(binding.cartInfo.header.image);
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * showError, showToast and showMessage all end as the same long toast.
     */
    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showToast(String title) {
        showErrorMessage(title);
    }

    @Override
    public void showMessage(String title) {
        showErrorMessage(title);
    }

    @Override
    public void updateItemCount(int count) {
        // The title is updated only inside NavigationActivity; for a count of 3 it shows the
        // translation of "cart" followed by " (3)", with the number formatted by
        // PriceFormatter.formatNumber.
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).toolbar.setTitle(getTranslation("cart") + " (" + PriceFormatter.formatNumber(String.valueOf(count)) + ")");
        }
    }

    @Override
    public void onOrderInfoLoaded(boolean success, double estimatedTime, double pickupTime, double deliveryTime, ArrayList schedule, double minPrice) {
    }

    @Override
    public void onCartCleared() {
        // After a clear the cart is loaded again, so the screen is redrawn from the cart as it now
        // is.
        presenter.loadCart();
    }

    @Override
    public void openCategory(String menuId, String categoryId) {
    }

    @Override
    public void onIngredientRemoved(String ingredient) {
    }

    @Override
    public void onVoucherStateChanged(boolean voucherApplied) {
    }

    @Override
    public void closeView() {
        // Finishes the whole activity, not just this screen.
        requireActivity().finish();
    }

    @Override
    public void onOrderPlaced() {
    }

    @Override
    public void onItemAdded(int position) {
        // Only the new row is notified, so the rest of the list is not rebound.
        itemsAdapter.notifyItemInserted(position);
    }

    @Override
    public void onPriceUpdated(double price) {
    }

    @Override
    public void onTaxUpdated(boolean isOn, SpannedString spannedString) {
    }

    @Override
    public void onSuggestedItemsLoaded(ArrayList updatedItems) {
    }

    @Override
    public void onTabChecksLoaded(int noOfSpent, List checks, boolean postTab) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onCartItemPriceChanged(MenuItem item, double cartItemUnitPrice) {
    }
}
