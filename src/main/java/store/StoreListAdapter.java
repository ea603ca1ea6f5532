/*
 * Fills a RecyclerView with store rows from the presenter's lists, using dineInStores when
 * showFavorites is set and pickupStores otherwise. Every row is a StoreViewHolder inflated from
 * item_store. onBindViewHolder binds the store at the row's position, or null for the padding rows
 * after the list. setSelectedPosition marks one row and redraws all rows. The adapter reads the
 * presenter's fields directly, so model must be an OrderTypePresenterImpl.
 */
package store;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import ordertype.OrderTypeView;

public final class StoreListAdapter extends RecyclerView.Adapter {
    public final OrderTypePresenter model;
    public boolean showFavorites = false;
    /**
     * -1 means no row is selected, since adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public StoreListAdapter(OrderTypePresenter orderTypePresenter, boolean showFavorites) {
        this.model = orderTypePresenter;
        this.showFavorites = showFavorites;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound, so the old selection loses its highlight along with the new one
        // gaining it.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        OrderTypePresenterImpl orderTypePresenterImpl = (OrderTypePresenterImpl) this.model;
        // A non-empty list gets three extra rows, so 5 stores give 8 rows and positions 5..7 are
        // bound with null. An empty list gives 0 rows, not 3.
        return (this.showFavorites ? orderTypePresenterImpl.dineInStores : orderTypePresenterImpl.pickupStores).size() > 0 ? (this.showFavorites ? orderTypePresenterImpl.dineInStores : orderTypePresenterImpl.pickupStores).size() + 3 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored, so every row uses the same layout; the RecyclerView attaches
        // the view itself, which is why attachToRoot is false.
        return new StoreViewHolder(this.model, this.showFavorites, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_store, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
        boolean selected = position == this.selectedPosition;
        OrderTypePresenterImpl orderTypePresenterImpl = (OrderTypePresenterImpl) this.model;
        OrderTypeView orderTypeView = orderTypePresenterImpl.view;
        if (this.showFavorites) {
            if (position >= 0 && position < orderTypePresenterImpl.dineInStores.size()) {
                // When the list has exactly one store but totalStoreCount is above 1, that store
                // is shown as selected whatever selectedPosition is, and its name is passed to the
                // view. For example, with 1 dine-in store and a total of 4 stores, row 0 is
                // highlighted and named.
                if (orderTypePresenterImpl.dineInStores.size() != 1 || orderTypePresenterImpl.totalStoreCount <= 1) {
                    storeViewHolder.bind((Store) orderTypePresenterImpl.dineInStores.get(position), selected);
                    return;
                }
                storeViewHolder.bind((Store) orderTypePresenterImpl.dineInStores.get(0), true);
                orderTypeView.showStoreName(((Store) orderTypePresenterImpl.dineInStores.get(0)).getAttributes().getName());
                return;
            }
        } else if (position >= 0 && position < orderTypePresenterImpl.pickupStores.size()) {
            if (orderTypePresenterImpl.pickupStores.size() != 1 || orderTypePresenterImpl.totalStoreCount <= 1) {
                storeViewHolder.bind((Store) orderTypePresenterImpl.pickupStores.get(position), selected);
                return;
            }
            storeViewHolder.bind((Store) orderTypePresenterImpl.pickupStores.get(0), true);
            orderTypeView.showStoreName(((Store) orderTypePresenterImpl.pickupStores.get(0)).getAttributes().getName());
            return;
        }
        // Padding rows and out-of-range positions are bound with no store and are never selected.
        storeViewHolder.bind(null, false);
    }
}
