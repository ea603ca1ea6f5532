/*
 * Row holder for a digital-coupon list: bindCampaign writes the campaign's title and description
 * into the title and description views, looking both up on every bind. The listener passed in is
 * kept as a public field that binding does not use.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lorenzo.android.R;

import couponactions.DigitalCouponListener;

/** One digital coupon row: the campaign's title and description. */
public class DigitalCouponViewHolder extends RecyclerView.ViewHolder {
    public final DigitalCouponListener listener;

    public DigitalCouponViewHolder(View itemView, DigitalCouponListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bindCampaign(Campaign campaign) {
        ((TextView) itemView.findViewById(R.id.title)).setText(campaign.getAttributes().getTitle());
        ((TextView) itemView.findViewById(R.id.description)).setText(campaign.getAttributes().getDescription());
    }
}
