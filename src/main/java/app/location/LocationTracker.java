package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

import fusedlocation.FusedLocationClient;

/**
 * Wraps the fused location client. Updates reach the app only through callback.
 */
public final class LocationTracker implements LocationListener {
    public final FusedLocationClient client;
    public final Context context;
    /**
     * Updates that arrive while this is null are dropped.
     */
    public LocationCallback callback = null;
    public LocationHolder listener = null;
    public LocationRequest request = null;

    public LocationTracker(Context context) {
        this.context = context;
        int gmsVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.client = new FusedLocationClient(context);
    }

    // Registers for location updates on the current looper when fine location is granted.
    public final void startUpdates() {
        // Only fine location is checked. Without it, nothing is registered and request and
        // listener keep their earlier values.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        this.request = locationRequest;
        locationRequest.setInterval(10000L);
        this.request.setFastestInterval(5000L);
        this.request.setSmallestDisplacement(0.0f);
        this.request.setPriority(100);
        // stopUpdates removes only the holder stored here, so pair each start with a stop before
        // starting again.
        this.listener = new LocationHolder(this);
        FusedLocationClient fusedLocationClient = this.client;
        LocationRequest locationRequest2 = this.request;
        LocationHolder locationHolder = this.listener;
        // myLooper() is null on a thread without a looper, and the check below then fails.
        Looper myLooper = Looper.myLooper();
        Preconditions.checkNotNull(myLooper, "invalid null looper");
        // Registration completes on the client's side; this method checks no result.
        fusedLocationClient.requestLocationUpdates(locationRequest2, locationHolder, myLooper);
    }

    /**
     * Must follow a startUpdates that passed the permission check, otherwise listener is null and
     * the not-null check fails.
     */
    public final void stopUpdates() {
        FusedLocationClient googleApi = this.client;
        if (googleApi != null) {
            LocationHolder locationHolder = this.listener;
            String simpleName = LocationHolder.class.getSimpleName();
            Preconditions.checkNotNull(locationHolder, "Listener must not be null");
            Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
            googleApi.removeLocationUpdates(locationHolder);
        }
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // Read once into a local so a concurrent reset cannot cause a null call.
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onLocationReceived(location);
        }
    }

    /**
     * Provider and status changes are ignored. Only location updates are forwarded.
     */
    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
