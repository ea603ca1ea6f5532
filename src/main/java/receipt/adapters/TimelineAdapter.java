/*
 * Feeds an order's status timeline to a RecyclerView. It reads from the order tracker presenter:
 * its cancelledHistory when selectedHistoryIndex is -1, and otherwise the statuses of the order at
 * that index. An order whose sequence is at or above CANCELLED_BY_CUSTOMER's value is shown
 * through buildCancelledHistory. The item count and binding must make the same choice so that
 * positions stay in range.
 */
package receipt.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import java.util.ArrayList;
import java.util.List;

import orders.OrderTrackerPresenter;
import orders.OrdersPresenter;

public final class TimelineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    /**
     * -1 selects the tracker's cancelledHistory; any other value is an index into tracker.orders.
     */
    public int selectedHistoryIndex = -1;
    public final Context context;
    public final OrdersPresenter orderTracker;

    @Override
    public int getItemCount() {
        // The presenter must be an OrderTrackerPresenter, or the cast throws.
        OrderTrackerPresenter tracker = (OrderTrackerPresenter) this.orderTracker;
        ArrayList history;
        if (this.selectedHistoryIndex == -1) {
            history = tracker.cancelledHistory;
        } else {
            boolean isStatusType = false;
            int index = this.selectedHistoryIndex;
            // The same sequence test appears in onBindViewHolder; if the two disagreed, the count
            // would not match the rows being bound.
            if (tracker.orders.get(index).getSequence().intValue() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                isStatusType = true;
            }

            List<OrderStatus> allStatus = tracker.orders.get(index).getStatuses();
            if (!isStatusType) {
                return allStatus.size();
            }

            // The cancelled history is rebuilt on every call, both here and when binding.
            history = OrderTrackerPresenter.buildCancelledHistory(allStatus);
        }

        return history.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on the total count. For example, a count of 4 gives types 1, 0, 0,
        // 2 for positions 0 to 3, a count of 2 gives 1 and 2, and a single row gives 3.
        int itemCount = this.getItemCount();
        int viewType;
        if (itemCount == 1) {
            viewType = 3;
        } else if (position == 0) {
            viewType = 1;
        } else {
            viewType = itemCount == position + 1 ? 2 : 0;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        OrderTrackerPresenter tracker = (OrderTrackerPresenter) this.orderTracker;
        boolean isStatusType = false;
        OrderStatus status;
        if (this.selectedHistoryIndex == -1) {
            // In the -1 case, the flag comes from the tracker's current order status, while the
            // rows always come from cancelledHistory.
            if (tracker.order.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                isStatusType = true;
            }

            status = tracker.cancelledHistory.get(position);
        } else {
            if (tracker.orders.get(this.selectedHistoryIndex).getSequence().intValue() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                isStatusType = true;
            }

            List<OrderStatus> statuses = tracker.orders.get(this.selectedHistoryIndex).getStatuses();
            status = isStatusType ? OrderTrackerPresenter.buildCancelledHistory(statuses).get(position) : statuses.get(position);
        }

        holder.bind(isStatusType, status);
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
        // The view type chosen in getItemViewType is handed to the holder along with the context.
        return new TimeLineViewHolder(this.context, itemView, viewType);
    }

    public TimelineAdapter(Context context, OrdersPresenter orderTracker, String title) {
        super();
        this.context = context;
        this.selectedHistoryIndex = -1;
        this.orderTracker = orderTracker;
    }

    /** Shows the current order's statuses (the tracker's list) rather than a history entry's. */
    public void setStatuses(List<?> statuses) {
        this.selectedHistoryIndex = -1;
    }
}
