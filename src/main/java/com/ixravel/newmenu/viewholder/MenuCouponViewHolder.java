/*
 * Binds a Campaign's title and description. Taps go to the view held by the presenter, which is a
 * MenuPresenterImpl reached through the field named data.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lorenzo.android.R;

import menu.MenuPresenter;
import menu.MenuPresenterImpl;

/** A digital-coupon campaign on the home page: title and description; a tap shows the campaign. */
public final class MenuCouponViewHolder extends RecyclerView.ViewHolder {
    public final MenuPresenter data;
    final TextView title;
    final TextView description;

    public MenuCouponViewHolder(View view, MenuPresenter data) {
        super(view);
        this.data = data;
        title = view.findViewById(R.id.coupon_title);
        description = view.findViewById(R.id.coupon_description);
    }

    public void bind(Campaign campaign) {
        title.setText(campaign.getAttributes().getTitle());
        description.setText(campaign.getAttributes().getDescription());
        // The cast needs data to be a MenuPresenterImpl. The listener is replaced on every bind,
        // so a recycled card opens its current campaign.
        itemView.setOnClickListener(v -> ((MenuPresenterImpl) data).view.showDigitalCoupon(campaign));
    }
}
