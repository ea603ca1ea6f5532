/*
 * Serves one of the two address lists held by the order type presenter, picked once by the
 * bookmarked flag, so a screen needs two adapters over the same presenter. Rows read the chosen
 * list on every bind and count, with no copy. A row tap goes back to the presenter; the bookmark
 * icon goes to the presenter's view, cast to OrderTypeFragment.
 */
package addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.lorenzo.android.R;

import java.util.ArrayList;

import ordertype.OrderTypePresenterImpl;

/**
 * The order type screen's bookmarked or previously used addresses. A tap picks the address for
 * delivery; a previously used one can be bookmarked with a label.
 */
public final class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressViewHolder> {
    public final OrderTypePresenterImpl presenter;
    public final boolean bookmarked;

    public AddressesAdapter(OrderTypePresenterImpl presenter, boolean bookmarked) {
        this.presenter = presenter;
        this.bookmarked = bookmarked;
    }

    /**
     * Reads the presenter's field on each call, so a list replaced on the presenter is picked up
     * by the next bind or count.
     */
    ArrayList<Address> addresses() {
        return bookmarked ? presenter.bookmarkedAddresses : presenter.otherAddresses;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Address address = addresses().get(position);
        String label = address.getAttributes().getLabel();
        // A null label shows as empty text, and a null or empty label hides its view, so such rows
        // show only the address line.
        holder.label.setText(label == null ? "" : label);
        holder.label.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        holder.line.setText(address.getAttributes().getLine1());
        // The lambda captures this row's Address object rather than its position.
        holder.itemView.setOnClickListener(v -> presenter.onAddressClicked(address));
        // The bookmark icon shows only in the list of other addresses.
        holder.bookmark.setVisibility(bookmarked ? View.GONE : View.VISIBLE);
        // The presenter's view must be an OrderTypeFragment, or the cast throws when the icon is
        // tapped.
        holder.bookmark.setOnClickListener(v -> ((OrderTypeFragment) presenter.view).showBookmarkDialog(address));
    }

    @Override
    public int getItemCount() {
        return addresses().size();
    }

    /**
     * Looks up the three views once per holder, so binds do not search the layout again.
     */
    static final class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView line;
        final View bookmark;

        AddressViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.address_label);
            line = itemView.findViewById(R.id.address_line);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }
}
