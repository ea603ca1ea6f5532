/*
 * Handles row taps for several RecyclerView adapters with one click listener class. Each instance
 * stores the adapter, the row's item, its position and a kind, and onClick switches on kind. The
 * switch casts the adapter and item to the types for that kind. It then forwards the tap to the
 * adapter's listener or callback, or it updates a selection and refreshes the list. The kind and
 * the object types passed in must agree.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import actions.DelayedAction;

import com.google.android.material.datepicker.m_2;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.adapter.ImagePickerAdapter;
import com.ixravel.cart.adapters.CartCampaignAdapter;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarAttributeAdapter;
import com.ixravel.elvetro.adapter.CarsAdapter;
import com.ixravel.newmenu.adapter.NewMenuCategoryAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.ixravel.subscription.premade.adapter.PreMadeStep1Adapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.adapter.HomeItemsAdapter;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import callbacks.CarMakerView;
import callbacks.ColorView;

import car.dialogs.CarMakerDialog;
import car.dialogs.ColorDialog;

import databinding.FragmentCurbsideBinding;

import actions.UiThreadAction;

import savedcards.SavedCardsDialogFragment;

import storage.CustomerSession;

import model.FilterOption;

import listeners.FilterSelectionListener;

import colors.ColorUtils;


/**
 * Kinds 0 through 7 each pick a case, and any other value falls into the filter toggle; a kind
 * paired with the wrong adapter or item type fails with a ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter's click handling runs in onClick.
    public final int kind;
    /**
     * The item type depends on kind: Image, Campaign, CarMaker, a color name String, CustomerCar,
     * MenuCategory, CustomerCard or FilterOption; kind 7 ignores it.
     */
    public final Object data;
    public final RecyclerView.Adapter target;
    /**
     * Fixed when the listener is built; passed on in cases 0 and 1, and used directly in cases 2,
     * 7 and the default.
     */
    public final int position;


    /**
     * Fixes kind 2, the car maker list of a CarAttributeAdapter.
     */
    public ItemClickListener(CarAttributeAdapter target, int position, CarMaker data) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * The kind passed here must match the adapter and item types that onClick casts.
     */
    public ItemClickListener(RecyclerView.Adapter target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        RecyclerView.Adapter target = this.target;
        switch (kind) {
            case 0:
                ImagePickerAdapter.a((ImagePickerAdapter) target, (Image) data, position, view);
                return;
            case 1:
                CartCampaignAdapter cartCampaignAdapter = (CartCampaignAdapter) target;
                Campaign campaign = (Campaign) data;
                cartCampaignAdapter.campaignListener.onCampaignClick(campaign, position);
                return;
            case 2:
                CarAttributeAdapter carAttributeAdapter = (CarAttributeAdapter) target;
                CarMaker carMaker = (CarMaker) data;
                // Every row except the last picks its maker through the dialog's listener. With
                // five items, positions 0 to 3 select and position 4 shows the extra inputs; an
                // empty list makes the bound -1, which no position equals.
                if (position != carAttributeAdapter.items.size() - 1) {
                    ((CarMakerDialog) ((CarMakerView) carAttributeAdapter.callback)).listener.onCarMakerSelected(carMaker, null);
                    return;
                }
                // The last entry reveals the extra input views instead of picking a maker.
                CarMakerDialog carMakerDialog = (CarMakerDialog) ((CarMakerView) carAttributeAdapter.callback);
                carMakerDialog.descriptionView.setVisibility(0);
                carMakerDialog.searchText.setVisibility(0);
                carMakerDialog.checkLayout.setVisibility(0);
                // The scroll step is posted to the scroll view's queue, so it runs on the UI
                // thread after this click handler returns.
                carMakerDialog.scrollView.post(new DelayedAction(carMakerDialog, 28));
                // The manual color layout gets its click listener only once the last entry has
                // been tapped.
                carMakerDialog.manualColorLayout.setOnClickListener(new m_2(carMakerDialog, 11));
                return;
            case 3:
                // The tapped color name goes straight to the color dialog's listener.
                CarAttributeAdapter carAttributeAdapter2 = (CarAttributeAdapter) target;
                String colorName = (String) data;
                ((ColorDialog) ((ColorView) carAttributeAdapter2.callback)).listener.onColorSelected(colorName);
                return;
            case 4:
                CarsAdapter carsAdapter = (CarsAdapter) target;
                CustomerCar customerCar = (CustomerCar) data;
                // Read-only lists, the fragment's selection mode and a logged-out session each end
                // the tap before any state changes.
                if (carsAdapter.readOnly) {
                    return;
                }
                // The comparison runs before the later early returns, and a null car id throws
                // NullPointerException here.
                boolean equals = customerCar.id.equals(carsAdapter.selectedCarId);
                ElvetroFragment elvetroFragment = (ElvetroFragment) carsAdapter.listener;
                if (elvetroFragment.getSelectionMode() || !CustomerSession.getInstance().isLoggedIn()) {
                    return;
                }
                // Tapping the selected car clears the selection.
                if (equals) {
                    // A binding that is still null throws UninitializedPropertyAccessException
                    // instead of skipping the update.
                    FragmentCurbsideBinding elvetroBinding = elvetroFragment.binding;
                    if (elvetroBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    elvetroBinding.confirm.setEnabled(false);
                    elvetroFragment.carsAdapter.selectedCarId = "";
                } else {
                    FragmentCurbsideBinding elvetroBinding2 = elvetroFragment.binding;
                    if (elvetroBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tapping a different car, such as B while A is selected, enables confirm and
                    // moves the selection to B.
                    elvetroBinding2.confirm.setEnabled(true);
                    CarsAdapter carsAdapter2 = elvetroFragment.carsAdapter;
                    Intrinsics.checkNotNull(carsAdapter2);
                    carsAdapter2.selectedCarId = customerCar.id;
                }
                // The fragment's own carsAdapter field is updated and fully redrawn, so every row
                // reads the new selected id.
                RecyclerView.Adapter carsListAdapter = elvetroFragment.carsAdapter;
                Intrinsics.checkNotNull(carsListAdapter);
                carsListAdapter.notifyDataSetChanged();
                return;
            case 5:
                NewMenuCategoryAdapter newMenuCategoryAdapter = (NewMenuCategoryAdapter) target;
                MenuCategory menuCategory = (MenuCategory) data;
                NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment) newMenuCategoryAdapter.listener;
                newMenuHomePageFragment.getClass();
                // A null category throws before the fragment's activity is looked up.
                Intrinsics.checkNotNullParameter(menuCategory, "menuCategory");
                Activity activity = newMenuHomePageFragment.getActivity();
                // A fragment with no activity, such as one already detached, drops the click.
                if (activity != null) {
                    activity.runOnUiThread(new UiThreadAction(9, newMenuHomePageFragment, menuCategory));
                    return;
                }
                return;
            case 6:
                SavedCardsAdapter savedCardsAdapter = (SavedCardsAdapter) target;
                CustomerCard customerCard = (CustomerCard) data;
                savedCardsAdapter.getClass();
                customerCard.id.equalsIgnoreCase(savedCardsAdapter.selectedCardId);
                SavedCardsDialogFragment savedCardsDialogFragment = (SavedCardsDialogFragment) savedCardsAdapter.listener;
                SavedCardsAdapter savedCardsAdapter2 = savedCardsDialogFragment.cardsAdapter;
                // The card id goes onto the fragment's adapter and every row is redrawn, then the
                // card is kept as the fragment's selected card.
                savedCardsAdapter2.selectedCardId = customerCard.id;
                savedCardsAdapter2.notifyDataSetChanged();
                savedCardsDialogFragment.selectedCard = customerCard;
                // The confirm button is tinted with the parsed primary color; requireDialog throws
                // IllegalStateException when the fragment has no dialog.
                int parseColor = Color.parseColor(ColorUtils.getPrimaryColor(savedCardsDialogFragment.requireDialog().getContext()));
                ColorStateList valueOf = ColorStateList.valueOf(parseColor);
                savedCardsDialogFragment.confirmButton.setBackgroundTintList(valueOf);
                return;
            case 7:
                // The activity's adapter is the one updated, and the whole list is redrawn so the
                // old and new selected rows both refresh.
                PreMadeStep1Adapter preMadeStep1Adapter = ((PreMadeStep1Activity) ((PreMadeStep1Adapter) target).listener).adapter;
                preMadeStep1Adapter.selectedPosition = position;
                preMadeStep1Adapter.notifyDataSetChanged();
                return;
            default:
                HomeItemsAdapter homeItemsAdapter = (HomeItemsAdapter) target;
                FilterOption filterOption = (FilterOption) data;
                FilterOptionsDialogFragment filterOptionsDialogFragment = (FilterOptionsDialogFragment) ((FilterSelectionListener) homeItemsAdapter.callback);
                filterOptionsDialogFragment.getClass();
                // Toggles the tapped filter's selection.
                if (filterOption.selected) {
                    filterOptionsDialogFragment.filters.get(position).selected = false;
                } else {
                    filterOptionsDialogFragment.filters.get(position).selected = true;
                }
                filterOptionsDialogFragment.adapter.notifyItemChanged(position);
                return;
        }
    }
}
