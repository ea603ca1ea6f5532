/*
 * Shows the presenter's addresses in LocationViewHolder rows and keeps no list of its own. It
 * reads the count and the items through a cast of the presenter to AccountState, and passes the
 * presenter with the editable flag to each holder.
 */
package addresses;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.account.AccountState;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.lorenzo.android.R;

import app.account.callbacks.AccountCallback;

/**
 * The customer's bookmarked addresses, read from the presenter; editable rows can be deleted.
 */
public final class AddressListAdapter extends RecyclerView.Adapter<LocationViewHolder> {
    public final AccountCallback presenter;
    public final boolean editable;

    public AddressListAdapter(AccountCallback presenter, boolean editable) {
        this.presenter = presenter;
        this.editable = editable;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same presenter and flag, so one adapter is either all editable or
        // all read-only.
        return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false), presenter, editable);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // The presenter must also be an AccountState, or the cast throws ClassCastException.
        // Position indexes that live list, so the list must change only together with a matching
        // notify.
        holder.bind((Address) ((AccountState) presenter).addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return ((AccountState) presenter).addresses.size();
    }
}
