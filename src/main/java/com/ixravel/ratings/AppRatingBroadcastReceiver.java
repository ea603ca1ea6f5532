package com.ixravel.ratings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.firebase.FirebaseService;

import preferences.AppPreferences;

/** The alarm set after an order: asks the customer to rate the app. */
public class AppRatingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FirebaseService.sendNotification(context, AppPreferences.getInstance().getTranslation("rate_app_message", "Enjoying the app? Rate us!"));
    }
}
