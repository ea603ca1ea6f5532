package app.order;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;

import base.BaseFragment;

/** What the bookmark dialog works on: the screen showing its progress, the address, and the order type screen that saves it. */
public final class ViewNavigator {
    public final BaseFragment view;
    public final Address address;
    public final OrderTypeFragment host;

    public ViewNavigator(BaseFragment view, Address address, OrderTypeFragment host) {
        this.view = view;
        this.address = address;
        this.host = host;
    }
}
