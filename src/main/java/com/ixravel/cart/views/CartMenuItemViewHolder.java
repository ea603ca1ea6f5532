/*
 * Binds one cart line to a RecyclerView row: bindMenuItem fills the picture, quantity, line total,
 * name, a comma-joined summary of chosen modifiers, removed ingredients, a struck-through list
 * price and an optional note field. Every action button and the note watcher receive this holder,
 * so listeners reach the row and its presenter through it. The presenter has to be a
 * CartPresenterImpl, because the price is computed through that cast. The CartView callbacks do
 * nothing, so the row changes only when bindMenuItem runs again; each run also replaces the
 * previous note watcher.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import bh.ItemActionListener;
import bh.NotesWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorenzo.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import formatting.PriceFormatter;


import preferences.AppPreferences;
import settings.LocaleManager;

import yg.CartPresenter;
import yg.CartPresenterImpl;
import yg.CartView;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CartView {

    // widgets
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.quantity)
    AppCompatTextView quantity;
    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.modifier_items)
    AppCompatTextView modifierItems;
    @BindView(R.id.ingredients)
    AppCompatTextView ingredients;
    @BindView(R.id.plus)
    FrameLayout plus;
    @BindView(R.id.minus)
    FrameLayout minus;
    @BindView(R.id.delete)
    AppCompatImageButton delete;
    @BindView(R.id.edit)
    FloatingActionButton edit;
    @BindView(R.id.notes_container)
    LinearLayout notesContainer;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.old_price_view)
    AppCompatTextView oldPriceView;
    @BindView(R.id.old_price)
    AppCompatTextView oldPrice;

    // attributes
    public final CartPresenter presenter;
    public final Context context;
    /**
     * Watcher currently attached to notes, kept so the next bind can detach it before the row
     * shows another item; null before the first bind and while notes are disabled.
     */
    private NotesWatcher notesWatcher;

    /**
     * ButterKnife.bind has to run before setupTranslations, which sets the hint on the bound notes
     * field.
     */
    public CartMenuItemViewHolder(Context context, CartPresenter presenter, @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    /**
     * This and the following CartView callbacks up to onCampaignLoaded have empty bodies, so
     * presenter events do not change the row.
     */
    @Override
    public final void onOrderInfoLoaded(boolean success, double estimatedTime, double pickupTime, double deliveryTime, ArrayList schedule, double minPrice) {
    }

    @Override
    public final void showToast(String title) {
    }

    @Override
    public final void showMessage(String title) {
    }

    @Override
    public final void showError(String message) {
    }

    @Override
    public final void onCartCleared() {
    }

    @Override
    public final void onTotalPriceChanged(double totalPrice, boolean isPricePerKilo) {
    }

    /**
     * Returns null for every key, so no translated text can be read through this holder.
     */
    @Override
    public final String getTranslation(String key) {
        return null;
    }

    @Override
    public final void openCategory(String menuId, String categoryId) {
    }

    @Override
    public final void onItemRemoved() {
    }

    @Override
    public final void onIngredientRemoved(String ingredient) {
    }

    @Override
    public final void onVoucherStateChanged(boolean voucherApplied) {
    }

    @Override
    public final void closeView() {
    }

    @Override
    public final void onOrderPlaced() {
    }

    @Override
    public final void onItemChanged(int position) {
    }

    @Override
    public final void onItemAdded(int position) {
    }

    @Override
    public final void onPriceUpdated(double price) {
    }

    @Override
    public final void onItemsUpdated(ArrayList updatedItems) {
    }

    @Override
    public final void onTaxUpdated(boolean isOn, SpannedString spannedString) {
    }

    @Override
    public final void onVoucherRemoved() {
    }

    @Override
    public final void onSuggestedItemsLoaded(ArrayList updatedItems) {
    }

    @Override
    public final void onTabChecksLoaded(int noOfSpent, List checks, boolean postTab) {
    }

    @Override
    public final void showEmptyCart() {
    }

    @Override
    public final void onCheckoutStarted() {
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void updateItemCount(int count) {
    }

    @Override
    public final void onCheckoutFailed() {
    }

    @Override
    public final void editMenuItem(MenuItem menuItem) {
    }

    @Override
    public final void onCartItemPriceChanged(MenuItem item, double cartItemUnitPrice) {
    }

    @Override
    public final void showPromotions(ArrayList promoItems, boolean showEnjoymentDialog, boolean showSupportDialog) {
    }

    @Override
    public final void showErrorMessage(String message) {
    }

    @Override
    public final void onStoreChanged(Store store) {
    }

    @Override
    public final void onCampaignLoaded(Campaign campaign) {
    }

    /**
     * Has to be called for every item shown, including when a row is reused, because each widget's
     * text, visibility and listeners are reset here from menuItem.
     */
    public final void bindMenuItem(MenuItem menuItem) {
        // init db
        AppDatabase.prepare();

        // Promo items hide the quantity buttons with INVISIBLE, which keeps their space so the row
        // layout does not shift.
        plus.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        minus.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);

        // click listeners
        plus.setOnClickListener(new ItemActionListener(0, this));

        // Each ItemActionListener receives this holder and an action code: 0 for plus, 1 for
        // minus, 2 for delete and 3 for edit.
        minus.setOnClickListener(new ItemActionListener(1, this));

        // image
        String imageUrl = menuItem.getImage();
        // The null test comes first so the string calls never run on null; the literal text
        // "null", an empty string, or a URL that already names the default image all fall back to
        // the default image.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.getsolo.io/system/default-image.png";
        }

        // The memory cache stays on and the disk cache uses Glide's automatic strategy;
        // ImageLoadListener receives this holder and code 0.
        Glide
                .with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions())
                .listener(new ImageLoadListener(this, 0))
                .into(image);


        // quantity
        int productQuantity = menuItem.getAttributes().getQuantity();

        // The count is passed to PriceFormatter.formatNumber as its decimal string.
        quantity.setText(PriceFormatter.formatNumber(String.valueOf(productQuantity)));

        // total price for product
        Store activeStore = null;
        if (AppPreferences.getInstance().getStore() != null) {
            activeStore = AppPreferences.getInstance().getStore();
            String storeId = activeStore.getId();
        }

        double itemPrice = 0;
        // calculatePrice returns a unit price, and the shown total multiplies it by the quantity:
        // for example, 2.50 for 3 units shows the formatted 7.50.
        itemPrice = ((CartPresenterImpl) presenter).calculatePrice(-1, menuItem);
        // FREE appears only for a promo whose unit price is not above zero; a non-promo item at
        // zero still shows a formatted zero price.
        if (!menuItem.isPromo() || itemPrice > 0) {
            totalPrice.setText(PriceFormatter.formatPrice(itemPrice * menuItem.getAttributes().getQuantity()));
        } else {
            totalPrice.setText(AppPreferences.getInstance().getTranslation("free_caps", "FREE"));
        }

        // name
        name.setText(menuItem.getName(LocaleManager.getInstance().getLanguage()));

        // modifiers string
        boolean isBuilt = false;
        // Entries are appended in a fixed order: sizes, drinks, fries, visible modifier groups,
        // the item's own modifiers, then combo components. isBuilt puts ", " before every entry
        // except the first, which gives text such as "Large(1), Cola(2)".
        StringBuilder modsStrBuilder = new StringBuilder();
        int i = 0, index = 0;
        // Walks the sizes with an explicit counter so that index ends at the position of the last
        // selected size; it stays 0 when no size is selected, and it later chooses the combo
        // entry.
        Iterator iterator = menuItem.getSizes().getModifierItems().iterator();
        while (iterator.hasNext()) {
            ModifierItem group = (ModifierItem) iterator.next();
            if (group.getAttributes().isSelected()) {
                index = i;
                if (isBuilt) {
                    modsStrBuilder.append(", ");
                } else {
                    isBuilt = true;
                }
                modsStrBuilder.append(group.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getQuantity()) + ")"));
            }
            i++;
        }
        for (ModifierItem item : menuItem.getDrinks().getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                if (isBuilt) {
                    modsStrBuilder.append(", ");
                } else {
                    isBuilt = true;
                }
                modsStrBuilder.append(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(item.getAttributes().getQuantity()) + ")"));
            }
        }
        for (ModifierItem item : menuItem.getFries().getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                if (isBuilt) {
                    modsStrBuilder.append(", ");
                } else {
                    isBuilt = true;
                }
                modsStrBuilder.append(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(item.getAttributes().getQuantity()) + ")"));
            }
        }
        for (ModifierGroup modGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modGroup.getAttributes().getVisibilityConfig();
            // Skips groups whose visibility config has an initial value of "hidden" in any letter
            // case; a missing config or a missing initial value counts as visible.
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            for (ModifierItem item : modGroup.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    if (isBuilt) {
                        modsStrBuilder.append(", ");
                    } else {
                        isBuilt = true;
                    }
                    modsStrBuilder.append(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(item.getAttributes().getQuantity()) + ")"));
                }
            }
        }
        for (ModifierItem item : menuItem.getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                if (isBuilt) {
                    modsStrBuilder.append(", ");
                } else {
                    isBuilt = true;
                }
                modsStrBuilder.append(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(item.getAttributes().getQuantity())) + ")");
            }
        }

        // Any exception while reading the combo is caught and printed, and the modifiers gathered
        // so far are still shown.
        try {
            if (menuItem.isCombo) {
                // The combo entry is chosen by the position of the selected size found above.
                for (MenuItemComponents item : menuItem.combo.get(index).components) {
                    for (ComponentModifierItem component : item.items) {
                        if (component.selected) {
                            // Sandwich-only combos leave out the component names but still list
                            // the selected modifiers inside each component.
                            if (!menuItem.isSandwichOnly) {
                                if (isBuilt) {
                                    modsStrBuilder.append(", ");
                                } else {
                                    isBuilt = true;
                                }
                                String lang = LocaleManager.getInstance().getLanguage();
                                // Language "en-us" picks the English name and "fr" the French one,
                                // both compared case-insensitively; any other language uses the
                                // Arabic name, and the count shown is always 1.
                                modsStrBuilder.append(lang.equalsIgnoreCase("en-us") ? component.name.getEnglish() : lang.equalsIgnoreCase("fr") ? component.name.getFrench() : component.name.getArabic()).append("(").append(PriceFormatter.formatNumber(String.valueOf(1))).append(")");
                            }
                            if (!component.modifierGroups.isEmpty()) {
                                for (ModifierGroup mg : component.modifierGroups) {
                                    for (int j = 0; j < mg.getModifierItems().size(); j++) {
                                        if (mg.getModifierItems().get(j).getAttributes().isSelected()) {
                                            if (isBuilt)
                                                modsStrBuilder.append(", ");
                                            else isBuilt = true;
                                            modsStrBuilder.append(mg.getModifierItems().get(j).getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "(" + PriceFormatter.formatNumber(String.valueOf(mg.getModifierItems().get(j).getAttributes().getQuantity())) + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        modifierItems.setText(modsStrBuilder.toString());

        // ingredients
        boolean isBuiltIngredients = false;
        int removeCount = 0;
        StringBuilder ingredientsBuilder = new StringBuilder();
        // Deselected ingredients are the ones listed: with Onion and Tomato deselected, the line
        // reads the translated "remove" text followed by "Onion, Tomato".
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
                ++removeCount;

                if (isBuiltIngredients)
                    ingredientsBuilder.append(", ");
                else
                    isBuiltIngredients = true;

                ingredientsBuilder.append(ingredient.getAttributes().getName());
            }
        }
        // When nothing was removed the line is GONE, so it takes no space.
        if (removeCount > 0) {
            ingredients.setText(AppPreferences.getInstance().getTranslation("remove") + " " + ingredientsBuilder.toString());
            ingredients.setVisibility(View.VISIBLE);
        } else {
            ingredients.setVisibility(View.GONE);
        }

        // old price
        if (menuItem.getListPrice() > 0) {
            // A positive list price shows both the old price label and its value; the
            // strikethrough span covers the whole formatted text.
            oldPriceView.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.VISIBLE);
            SpannedString aux = new SpannedString(PriceFormatter.formatPrice(menuItem.getListPrice()));
            SpannableString spannableString = new SpannableString(aux);
            spannableString.setSpan(new StrikethroughSpan(), 0, aux.length(), 0);
            oldPrice.setText(spannableString);
        } else {
            oldPriceView.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new ItemActionListener(2, this));

        // Promo items keep the edit button's space but hide the button.
        edit.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);

        // edit
        edit.setOnClickListener(new ItemActionListener(3, this));
        // The previous watcher is detached before the note text is replaced; otherwise setText
        // below would report the new item's note as an edit of the item this row showed before.
        if (notesWatcher != null) {
            notes.removeTextChangedListener(notesWatcher);
            notesWatcher = null;
        }
        // No watcher is attached while notes are disabled, so notesWatcher stays null.
        if (!AppPreferences.getInstance().getSettings().isCartItemsNotesEnabled()) {
            notesContainer.setVisibility(View.GONE);
        } else {
            notesContainer.setVisibility(View.VISIBLE);
            String itemNote = menuItem.getAttributes().getNotes();
            // getNotes must not return null here, because isEmpty is called on it; an empty note
            // clears any text left from the row's previous item.
            if (itemNote.isEmpty())
                notes.setText("");
            else
                notes.setText(itemNote);

            // Attached only after the text is set, so loading the saved note does not trigger it.
            notesWatcher = new NotesWatcher(this, 1);
            notes.addTextChangedListener(notesWatcher);
        }
    }

    /**
     * Left empty because all view setup happens per item in bindMenuItem.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupFonts() {

    }

    /**
     * Called once from the constructor; only the note hint is translated, with an English
     * fallback.
     */
    @Override
    public final void setupTranslations() {
        notes.setHint(AppPreferences.getInstance().getTranslation("add_note", "Add note"));
    }

    /**
     * The presenter is final and set only by the constructor, so this call leaves it unchanged.
     */
    @Override
    public final void setPresenter(Object presenter) {

    }
}
