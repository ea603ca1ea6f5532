package com.ixravel.solosdk.api.models.objects;

/** Whether it is prayer time now at the store, when stores close for prayer. */
public class PrayerTime {
    public boolean prayer;
}
