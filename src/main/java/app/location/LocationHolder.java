package app.location;

// Listener object handed to the location client when updates are registered.
public final class LocationHolder {
    /**
     * Tracker that created this holder in startUpdates.
     */
    public final LocationTracker tracker;

    public LocationHolder(LocationTracker tracker) {
        this.tracker = tracker;
    }
}
