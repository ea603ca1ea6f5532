/*
 * Configures the map once it is ready, then starts the activity's location flow.
 */
package places.flow;

import app.services.MapServiceHolder;
import app.session.MapReadyListener;
import com.ixravel.places.PlacesActivity;

/** Sets up the map controls and the camera listener once the map is ready. */
public final class PlacesStartup implements MapReadyListener {

  public final PlacesActivity activity;

  public PlacesStartup(PlacesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapReady(MapServiceHolder mapService) {
    PlacesActivity activity = this.activity;
    // Stored first, because onCameraIdle reads the camera position through activity.mapService.
    activity.mapService = mapService;
    mapService.getUiSettings().configureZoomControls();
    activity.mapService.getUiSettings().configureMyLocation();
    activity.mapService.getUiSettings().configureCompass();
    // The listener gets this startup as its target, which onCameraIdle casts back to reach the
    // activity.
    activity.mapService.setOnCameraIdleListener(new PlacesCallbacks(this));
    activity.dismissDialogs();
    activity.startLocationFlow();
  }
}
