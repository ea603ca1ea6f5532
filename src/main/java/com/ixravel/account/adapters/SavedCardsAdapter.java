/*
 * Lists the customer's saved cards as a brand followed by the last four digits. Rows come from
 * item_saved_card and are cast to CustomerCard at bind time. When onDelete is given, each row
 * shows a delete button that passes its card to the function. Without it, the button is hidden.
 */
package com.ixravel.account.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.lorenzo.android.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The customer's saved cards, each as brand and last four digits; with onDelete given, each row has a
 * delete button that hands its card to onDelete.
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.CardHolder> {
    /**
     * Untyped list; every element must be a CustomerCard or binding throws.
     */
    public final ArrayList cards;
    /**
     * Null means read-only rows with no delete button.
     */
    public final Function1 onDelete;

    public SavedCardsAdapter(ArrayList cards) {
        this(cards, null);
    }

    public SavedCardsAdapter(ArrayList cards, Function1 onDelete) {
        this.cards = cards;
        this.onDelete = onDelete;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        CustomerCard card = (CustomerCard) cards.get(position);
        // Brand, four bullet characters and the last four digits, e.g. lastFour "1234" shows as
        // brand then "•••• 1234".
        holder.number.setText(card.attributes.brand + " \u2022\u2022\u2022\u2022 " + card.attributes.lastFour);
        holder.delete.setVisibility(onDelete == null ? View.GONE : View.VISIBLE);
        // The click listener is attached even when onDelete is null; the button is then GONE and
        // gets no taps.
        holder.delete.setOnClickListener(v -> onDelete.invoke(card));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list as it is when asked; changing the list needs the adapter to
        // be notified.
        return cards.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final View delete;

        CardHolder(View view) {
            super(view);
            number = view.findViewById(R.id.card_number);
            delete = view.findViewById(R.id.delete_card);
        }
    }
}
