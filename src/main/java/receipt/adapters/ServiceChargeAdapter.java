/*
 * Shows service charges in a RecyclerView, one row per charge, with the charge's name and its
 * amount formatted by PriceFormatter. The adapter keeps a reference to the list it was given
 * rather than a copy, so later changes to that list appear once the adapter is notified.
 */
package receipt.adapters;

import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.ServiceCharge;

import java.util.List;

import formatting.PriceFormatter;

public final class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeViewHolder> {
    public final List<ServiceCharge> charges;

    @Override
    public int getItemCount() {
        return this.charges.size();
    }

    @Override
    public void onBindViewHolder(ServiceChargeViewHolder holder, int position) {
        holder.label.setText(this.charges.get(position).getName());
        Number amount = this.charges.get(position).getAmount();
        // getAmount must not be null, because doubleValue is called on it before formatting.
        SpannedString formattedAmount = new SpannedString(PriceFormatter.formatPrice(amount.doubleValue()));
        holder.amount.setText(formattedAmount);
    }

    @Override
    public ServiceChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_charge, parent, false);
        return new ServiceChargeViewHolder(itemView);
    }

    public ServiceChargeAdapter(List charges) {
        super();
        this.charges = charges;
    }
}
