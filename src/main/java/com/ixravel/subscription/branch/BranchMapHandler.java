/*
 * Handles two map events for PickupBranchActivity, reaching the activity through the host
 * callback's activity field. The location button re-runs the settings check and pads the map. A
 * marker tap turns the marker's id back into a store index, marks it in the list, restyles the
 * confirm button and hands the index to selectStore.
 */
package com.ixravel.subscription.branch;

import android.graphics.Color;
import android.view.View;

import callbacks.MapReadyCallback;

import json.JsonMapper;

import mapmodel.MapMarker;

import maplisteners.LocationButtonListener;
import maplisteners.MarkerClickListener;

import preferences.AppPreferences;

public final class BranchMapHandler implements LocationButtonListener, MarkerClickListener {
    public final MapReadyCallback host;

    public BranchMapHandler(MapReadyCallback host) {
        this.host = host;
    }

    @Override
    public void onLocationButtonClick() {
        MapReadyCallback callback = host;
        callback.activity.checkLocationSettings();
        PickupBranchActivity activity = callback.activity;
        // leave room at the bottom of the map for the sliding panel
        activity.map.setPadding(0, 0, 0, JsonMapper.dpToPx(255, activity));
    }

    @Override
    public void onMarkerClick(MapMarker marker) {
        // Marker ids are the stores' list indices written as strings by showStores, so "2" becomes
        // position 2; a non-numeric id would throw NumberFormatException.
        int position = Integer.parseInt(marker.getId());
        MapReadyCallback callback = host;
        callback.activity.storesAdapter.setSelectedPosition(position);
        PickupBranchActivity activity = callback.activity;
        activity.confirm.setBackgroundColor(position != -1 ? 0 : 8);
        // Every confirm setting depends on position != -1, and -1 is the activity's DEFAULT_INDEX.
        // A real index gives a visible, clickable button in the primary colour; -1 gives a grey,
        // hidden, unclickable one.
        activity.confirm.setBackgroundColor(Color.parseColor(position != -1 ? AppPreferences.getInstance().getPrimaryColor() : "#B5B5B5"));
        activity.confirm.setFocusable(position != -1);
        activity.confirm.setClickable(position != -1);
        activity.confirm.setVisibility(position != -1 ? View.VISIBLE : View.GONE);
        // With isDriving true, selectStore opens driving directions if the adapter's
        // selectedPosition already equals this index, and otherwise restyles the markers.
        activity.selectStore(Integer.parseInt(marker.getId()), true);
    }
}
