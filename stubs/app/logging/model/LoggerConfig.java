package app.logging.model;

/** Stand-in for the ShipBook log SDK's logger (rule) entry of a config. */
public final class LoggerConfig {
    public final String name;
    public final Severity severity;
    public final Severity callStackSeverity;
    public final String appenderRef;

    public LoggerConfig(String name, Severity severity, Severity callStackSeverity, String appenderRef) {
        this.name = name;
        this.severity = severity;
        this.callStackSeverity = callStackSeverity;
        this.appenderRef = appenderRef;
    }
}
