package com.bumptech.glide;

import android.util.Log;

import common.LogLevel;

/**
 * Stand-in for an obfuscated, R8-merged utility class named by the tree (no public Glide counterpart);
 * p: a line of an order's payment log (level, order id, payment method, message).
 */
public final class c_2 {
    private c_2() {
    }

    public static void p(LogLevel level, String orderId, String paymentMethod, String message) {
        String line = "Order " + orderId + " [" + paymentMethod + "] " + message;
        if (level == LogLevel.ERROR) {
            Log.e("Payment", line);
        } else if (level == LogLevel.WARNING) {
            Log.w("Payment", line);
        } else {
            Log.i("Payment", line);
        }
    }
}
