/*
 * Handles a tap on one branch row. It reads the row's position from the holder at tap time, then
 * uses the action type fixed at construction to choose between marking that row selected in the
 * view and opening the store's details.
 */
package branches.presenter;

import android.view.View;

import com.ixravel.branches.BranchViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

public final class BranchClickListener implements View.OnClickListener {

    public BranchClickListener(BranchViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // action 0 marks the row's store as selected, any other opens its details
        switch (this.actionType) {
            case 0:
                BranchesPresenter presenter = this.holder.presenter;
                // The position is read when the tap happens, so it reflects where the row is now
                // rather than where it was bound.
                int position = this.holder.getAdapterPosition();
                ((BranchesPresenterImpl) presenter).view.setStoreSelected(position, false);
                return;
            default:
                presenter = this.holder.presenter;
                position = this.holder.getAdapterPosition();
                BranchesPresenterImpl presenterImpl = (BranchesPresenterImpl) presenter;
                // The adapter position is used directly as an index into presenter.stores, so that
                // list must still be in the same order as the rows on screen.
                Store store = presenterImpl.stores.get(position);
                // The store is recorded on the presenter before the details are shown.
                presenterImpl.selectedStore = store;
                presenterImpl.view.showStoreDetails(store);
        }

    }

    public final BranchViewHolder holder;

    public final int actionType;
}
