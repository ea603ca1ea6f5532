/*
 * Logs one item_purchased analytics event per item, carrying the item id, its quantity and the
 * order total. It is built on one thread and run on another, so it copies the item list in the
 * constructor; later changes to the caller's list do not reach run.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import executors.EventBus;

/** Logs purchased items one event each off the main thread (kind 2: items of a placed order with its total). */
public final class ItemsAnalyticsTask implements Runnable {
    public final EventBus bus;
    public final ArrayList<MenuItem> items;
    public final Activity activity;
    public final double total;
    public final int kind;

    public ItemsAnalyticsTask(EventBus bus, ArrayList<MenuItem> items, Activity activity, double total, int kind) {
        this.bus = bus;
        // Copies the list, not the items: later edits to an item object are still seen by run.
        this.items = new ArrayList<>(items);
        this.activity = activity;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (MenuItem item : items) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item.getId());
            bundle.putInt("quantity", item.getAttributes().getQuantity());
            // Every event carries the whole order's total. For three items in a 30.00 order, each
            // of the three events has order_value 30.00.
            bundle.putDouble("order_value", total);
            FirebaseAnalytics.getInstance(activity).logEvent("item_purchased", bundle);
        }
    }
}
