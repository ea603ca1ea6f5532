package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;

/** A "notifications" resource; its attributes are the notification's data. */
public class Notification {
    private String id;
    private String type;
    @SerializedName("attributes")
    private NotifData notifData;

    public NotifData getNotifData() {
        return notifData;
    }

    public String getId() {
        return id;
    }
}
