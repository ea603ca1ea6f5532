package app.logging.model;

/** Stand-in for the ShipBook log SDK's message entry: tag, severity and text. */
public final class MessageEvent extends LogEvent {
    public final String tag;
    public final Severity severity;
    public final String message;

    public MessageEvent(String tag, Severity severity, String message) {
        this.tag = tag;
        this.severity = severity;
        this.message = message;
    }
}
