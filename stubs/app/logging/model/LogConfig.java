package app.logging.model;

import java.util.List;

/** Stand-in for the ShipBook log SDK's config: appenders and the logger rules that name them. */
public final class LogConfig {
    public final List<AppenderConfig> appenders;
    public final List<LoggerConfig> loggers;

    public LogConfig(List<AppenderConfig> appenders, List<LoggerConfig> loggers) {
        this.appenders = appenders;
        this.loggers = loggers;
    }
}
