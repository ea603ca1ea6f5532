/*
 * Lists campaigns as rows with a title and a description, and reports a tap to the listener with
 * the campaign and the row's current position. The list is a public field that the owner replaces
 * and then notifies; the adapter keeps no other state.
 */
package com.ixravel.cart.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lorenzo.android.R;

import java.util.ArrayList;

import app.ui.adapter.CampaignSelectListener;

/** The campaigns a cart is eligible for: title and description; a tap hands the campaign to the listener. */
public final class CartCampaignAdapter extends RecyclerView.Adapter<CartCampaignAdapter.Holder> {
    public final CampaignSelectListener campaignListener;
    /**
     * Starts empty, so no rows show until the owner assigns a list; CartFragment.showPromotions
     * puts a copy here and calls notifyDataSetChanged.
     */
    public ArrayList<Campaign> campaigns = new ArrayList<>();

    public CartCampaignAdapter(CampaignSelectListener campaignListener) {
        this.campaignListener = campaignListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_campaign, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Campaign campaign = campaigns.get(position);
        holder.title.setText(campaign.getAttributes().getTitle());
        holder.description.setText(campaign.getAttributes().getDescription());
        // The click is bound again on every bind, so a recycled row reports the campaign it now
        // shows; the position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        holder.itemView.setOnClickListener(v -> campaignListener.onCampaignClick(campaign, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
        }
    }
}
