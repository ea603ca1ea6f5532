package app.logging.model;

/** Stand-in for the ShipBook log SDK's base log entry. */
public abstract class LogEvent {
}
