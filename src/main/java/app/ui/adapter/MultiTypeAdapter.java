/*
 * Serves four different lists through one RecyclerView adapter, chosen by kind: cart menu items,
 * digital coupons, notifications, or order statuses shown as a timeline. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on the same kind, so the count, holder class
 * and bound item all come from one list. The roles of source and data change with kind, and the
 * casts in each branch depend on the caller passing matching objects. Kinds other than 0, 1 and 2
 * all take the timeline branches.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lorenzo.android.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;

import notifications.NotificationsPresenter;
import notifications.NotificationsPresenterImpl;

import coupons.DigitalCouponsContract;
import coupons.DigitalCouponsPresenter;

import couponactions.DigitalCouponListener;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;

import yg.CartPresenter;
import yg.CartPresenterImpl;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Per kind: the cart presenter, the coupon listener, the notifications presenter, or the order
     * type presenter.
     */
    public final Object data;
    // Selects which list and view holder type this adapter uses.
    public final int kind;
    /**
     * A Context for kind 0 and the timeline kinds, and the coupons contract for kind 1; kind 2
     * never reads it.
     */
    public final Object source;

    public MultiTypeAdapter(int kind, Object source, Object data) {
        super();
        this.kind = kind;
        this.source = source;
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                return ((CartPresenterImpl) ((CartPresenter) data)).getMenuItemCount();
            case 1:
                // Kind 1 counts from source rather than data, the same list onBindViewHolder
                // indexes.
                return ((DigitalCouponsPresenter) ((DigitalCouponsContract) this.source)).campaigns.size();
            case 2:
                return ((NotificationsPresenterImpl) ((NotificationsPresenter) data)).notifications.size();
            default:
                return ((OrderTypePresenterImpl) ((OrderTypePresenter) data)).orderStatuses.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.kind != 3) {
            // Only kind 3 gets timeline view types, and every other kind keeps the inherited type.
            return super.getItemViewType(position);
        }
        // Timeline rows: 3 for a single item, 1 for the first, 2 for the last, 0 otherwise.
        int itemCount = getItemCount();
        int lineType = TimelineView.g0;
        if (itemCount == 1) {
            return 3;
        }
        return position == 0 ? 1 : position == itemCount + -1 ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                ((CartMenuItemViewHolder) holder).bindMenuItem(((CartPresenterImpl) data).menuItems.get(position));
                return;
            case 1:
                ((DigitalCouponViewHolder) holder).bindCampaign(((DigitalCouponsPresenter) this.source).campaigns.get(position));
                return;
            case 2:
                ((NotificationViewHolder) holder).bindNotification(((NotificationsPresenterImpl) data).notifications.get(position));
                return;
            default:
                ((TimeLineViewHolder) holder).bindOrderStatus(((OrderTypePresenterImpl) data).orderStatuses.get(position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int kind = this.kind;
        Object data = this.data;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Rows are inflated with attachToRoot false because the RecyclerView attaches each
                // holder's view itself.
                return new CartMenuItemViewHolder((Context) source, (CartPresenter) data, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_menu_item_new, viewGroup, false));
            case 1:
                return new DigitalCouponViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_digital_coupons, viewGroup, false), (DigitalCouponListener) data);
            case 2:
                return new NotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false));
            default:
                // The view type chosen in getItemViewType reaches the timeline holder here.
                return new TimeLineViewHolder((Context) source, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timeline, viewGroup, false), viewType);
        }
    }
}
