// Stand-in for Google Play services' fused location provider client (FusedLocationProviderClient), a
// device service that needs Play services at run time: updates come from the platform's
// LocationManager (GPS provider), whose last known position is handed over at once, so the
// position set on the device is the one the app gets.
package fusedlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import app.location.LocationHolder;

public final class FusedLocationClient {
    private final LocationManager manager;

    public FusedLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationHolder holder, Looper looper) {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), request.getSmallestDisplacement(),
                holder.tracker, looper);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new Handler(looper).post(() -> holder.tracker.onLocationChanged(last));
        }
    }

    public void removeLocationUpdates(LocationHolder holder) {
        manager.removeUpdates(holder.tracker);
    }
}
