/*
 * Fills one row of an order status timeline. bindOrderStatus sets only the title, translated from
 * the status code with the code as fallback. bind uses the status name as fallback, adds the time
 * of day cut from the created-at text, and tints the marker by the cancelled flag. viewType is
 * only stored here.
 */
package com.ixravel.order.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

    /** The step's name and time; a cancelled order's steps are marked in the cancellation colour. */
    public void bind(boolean cancelled, OrderStatus status) {
        ((TextView) itemView.findViewById(R.id.title)).setText(AppPreferences.getInstance().getTranslation(status.getCode(), status.getName()));
        // The time shown is up to five characters after the 'T'. For "xT14:05:33", 'T' is at 1, so
        // substring(2, 7) gives "14:05". With no 'T', the index is -1 and the first five
        // characters are shown.
        String time = status.getCreatedAt();
        ((TextView) itemView.findViewById(R.id.time)).setText(time == null ? "" : time.substring(time.indexOf('T') + 1, Math.min(time.length(), time.indexOf('T') + 6)));
        ((ImageView) itemView.findViewById(R.id.marker)).setImageTintList(ColorStateList.valueOf(
                ContextCompat.getColor(context, cancelled ? R.color.cancelled : R.color.primary)));
    }
}
