/*
 * Shows one modifier group's choices and picks the row kind from the group's maximum: a maximum of
 * 1 gives tick rows, any other value gives rows with a quantity stepper. Stepper rows work out a
 * displayed quantity from the item's attributes and send each tap to select. Select updates the
 * choice through the presenter, redraws this adapter and then, if a listener is set, refreshes the
 * group's row in the outer list.
 */
package modifiers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.lorenzo.android.R;

import app.loyalty.qr.ClickCallback;
import formatting.PriceFormatter;
import menu.MenuPresenter;
import menu.MenuPresenterImpl;
import settings.LocaleManager;

/** A modifier group's choices: a tick row each in a one-choice group, else rows with a quantity stepper. */
public final class SelectedModifierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final MenuPresenter presenter;
    public final ModifierGroup group;
    /**
     * Optional; select checks it for null before use.
     */
    public ModifierSelectionListener selectionListener;

    public SelectedModifierAdapter(Activity activity, MenuPresenter presenter, ModifierGroup group) {
        this.activity = activity;
        this.presenter = presenter;
        this.group = group;
    }

    @Override
    public int getItemCount() {
        return group.getModifierItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the group, not the position, so all rows of one adapter share a
        // type.
        return group.getAttributes().getMaximum() == 1 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new SizeViewHolder(inflater.inflate(R.layout.item_size, parent, false))
                : new ModifierItemViewHolderNew(inflater.inflate(R.layout.item_modifier, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModifierItem item = group.getModifierItems().get(position);
        if (holder instanceof SizeViewHolder) {
            ((SizeViewHolder) holder).bindItem(0, 1, group, item);
            ((SizeViewHolder) holder).selectionListener = new ClickCallback(this, 1);
            // Tick rows are bound by their holder, so none of the stepper code below applies to
            // them.
            return;
        }
        ModifierItemViewHolderNew row = (ModifierItemViewHolderNew) holder;
        // An item marked selected counts at least 1 even if its stored quantity is 0. An
        // unselected one counts 0 whatever it stores, so an unselected item with 3 stored shows 0.
        int quantity = item.getAttributes().isSelected() ? Math.max(1, item.getAttributes().getQuantity()) : 0;
        row.modifierNameAndPrice.setText(item.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage())
                + " (+" + PriceFormatter.formatPrice(item.getAttributes().getPrice()) + ")");
        row.check.setVisibility(quantity > 0 ? View.VISIBLE : View.INVISIBLE);
        row.quantityContainer.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
        row.quantity.setText(PriceFormatter.formatNumber(String.valueOf(quantity)));
        // These lambdas capture the quantity at bind time; notifyDataSetChanged in select rebinds
        // every row, so the next tap sees the new value. A row tap toggles between 0 and 1, so a
        // row at 2 goes to 0.
        row.clickableLayout.setOnClickListener(v -> select(item, quantity > 0 ? 0 : 1));
        row.quantityUp.setOnClickListener(v -> select(item, quantity + 1));
        row.quantityDown.setOnClickListener(v -> select(item, quantity - 1));
    }

    /** Sets the modifier's quantity through the presenter and refreshes the group. */
    public void select(ModifierItem item, int quantity) {
        ((MenuPresenterImpl) presenter).selectModifier(group, item, quantity);
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
