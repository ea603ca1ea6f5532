package com.ixravel.ratings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.main.MainActivity;

/** The alarm set after an order ("order_id"): the main screen opens to ask for the order's ratings. */
public class AppRatingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("rating_order", intent.getStringExtra("order_id"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
