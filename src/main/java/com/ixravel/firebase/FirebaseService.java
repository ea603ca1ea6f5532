/*
 * Posts one notification per call on a single "general" channel, titled with the app's name.
 */
package com.ixravel.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorenzo.android.R;

/** The app's local notifications. */
public final class FirebaseService {
    private static final String CHANNEL = "general";

    /**
     * Private, so the class is used only through its static method.
     */
    private FirebaseService() {
    }

    public static void sendNotification(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created before every post; Android keeps an existing channel with the
        // same ID.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The ID is the clock modulo 100000 (123456789 ms gives 56789), so calls a multiple of 100
        // seconds apart share an ID and the later replaces the earlier.
        manager.notify((int) (System.currentTimeMillis() % 100000), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.splash_logo).setContentTitle(context.getString(R.string.app_name))
                .setContentText(message).setAutoCancel(true).build());
    }
}
