package app.logging.model;

/** Stand-in for the ShipBook log SDK's severity (not served by any registry); Off lowest, Verbose highest. */
public enum Severity {
    Off, Error, Warning, Info, Debug, Verbose
}
