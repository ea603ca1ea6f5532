/*
 * Immutable routing rule read by LogRouter: events whose tag starts with key and whose severity
 * passes severity go to appender, while callStackSeverity answers call-stack severity lookups.
 */
package app.logging;

import app.logging.appender.Appender;
import app.logging.model.Severity;
import kotlin.jvm.internal.Intrinsics;

public final class LogRule {
    public final Appender appender;
    public final Severity callStackSeverity;
    public final String key;
    public final Severity severity;

    public LogRule(String key, Severity severity, Severity callStackSeverity, Appender appender) {
        // Only key and the two severities are null-checked; LogRouter builds rules only with an
        // appender it found in its map.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(severity, "severity");
        Intrinsics.checkNotNullParameter(callStackSeverity, "callStackSeverity");
        this.key = key;
        this.severity = severity;
        this.callStackSeverity = callStackSeverity;
        this.appender = appender;
    }
}
