package ordertype;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The order type screen's state: cart items the chosen store cannot serve, and an order's status steps. */
public class OrderTypePresenterImpl implements OrderTypePresenter {
    public final LinkedHashMap<String, MenuItem> unavailableItems = new LinkedHashMap<>();
    public final ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
}
