/*
 * Opens the card-payment screen when run. run puts the order id, amount, menu items and API key on
 * an intent as extras and starts it through the activity's result launcher, so the outcome comes
 * back through that launcher.
 */
package app.payment;

import android.content.Intent;

import com.ixravel.payment.views.MoyasarActivity;
import com.ixravel.payment.views.PaymentActivity;

public final class MoyasarLauncher implements Runnable {
    public final PaymentActivity activity;
    public final String orderId;
    public final String menuItems;
    public final String apiKey;
    public final double orderAmount;

    public MoyasarLauncher(PaymentActivity activity, String orderId, double orderAmount, String menuItems, String apiKey) {
        this.activity = activity;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.menuItems = menuItems;
        this.apiKey = apiKey;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MoyasarActivity.class);
        intent.putExtra("order_id", orderId);
        // The amount is stored as a double extra, so the receiving screen must read it with
        // getDoubleExtra.
        intent.putExtra("order_amount", orderAmount);
        intent.putExtra("menu_items", menuItems);
        intent.putExtra("api_key", apiKey);
        activity.activityLauncher.launch(intent);
    }
}
