/*
 * Holds the two text views of one service charge row, found once when the row is created and
 * reused on each bind. The casts assume that both ids are TextViews in the inflated layout.
 */
package receipt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;

public final class ServiceChargeViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView amount;

    public ServiceChargeViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.service_charge_label);
        this.label = (TextView) view;
        view = itemView.findViewById(R.id.service_charge);
        this.amount = (TextView) view;
    }
}
