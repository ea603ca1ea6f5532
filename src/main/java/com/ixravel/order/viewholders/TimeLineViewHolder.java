package com.ixravel.order.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.lorenzo.android.R;

import preferences.AppPreferences;

/** One step of an order's status timeline; viewType tells the line's shape (0 middle, 1 first, 2 last, 3 only). */
public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final int viewType;

    public TimeLineViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
    }

    public void bindOrderStatus(OrderStatus status) {
        ((TextView) itemView.findViewById(R.id.title)).setText(AppPreferences.getInstance().getTranslation(status.getCode(), status.getCode()));
    }
}
