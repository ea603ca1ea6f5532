/*
 * Receives location fixes that the tracker forwards from its listener.
 */
package app.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationReceived(Location location);
}
