/*
 * Turns a tap on one of a cart row's buttons into a presenter call for that row, choosing the call
 * from the code fixed at construction.
 */
package bh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/** The buttons of a cart row: code 0 plus, 1 minus, 2 delete, 3 edit. */
public final class ItemActionListener implements View.OnClickListener {
    private final int code;
    private final CartMenuItemViewHolder holder;

    public ItemActionListener(int code, CartMenuItemViewHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so a row that moved after binding still acts on its
        // current item.
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or not laid out yet; without this check, -1
        // would reach the presenter.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (code) {
            case 0:
                holder.presenter.increaseQuantity(position);
                break;
            case 1:
                holder.presenter.decreaseQuantity(position);
                break;
            case 2:
                holder.presenter.removeItem(position);
                break;
            // Any code other than 0, 1 or 2 edits the item, not only 3.
            default:
                holder.presenter.editItem(position);
        }
    }
}
