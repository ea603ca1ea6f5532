/*
 * Sends a cart row's notes text to the presenter each time the text finishes changing, using the
 * row's position at that moment.
 */
package bh;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/** Kind 1: keeps what is typed in a cart row's notes as that item's notes. */
public final class NotesWatcher implements TextWatcher {
    private final CartMenuItemViewHolder holder;
    private final int kind;

    public NotesWatcher(CartMenuItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing is written when kind is not 1 or when the row has no position, such as while it
        // is being removed.
        int position = holder.getAdapterPosition();
        if (kind == 1 && position != RecyclerView.NO_POSITION) {
            holder.presenter.updateNotes(position, s.toString());
        }
    }
}
