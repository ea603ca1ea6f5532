package app.logging.model;

import java.util.Map;

/** Stand-in for the ShipBook log SDK's appender entry of a config. */
public final class AppenderConfig {
    public final String type;
    public final String name;
    public final Map<String, String> config;

    public AppenderConfig(String type, String name, Map<String, String> config) {
        this.type = type;
        this.name = name;
        this.config = config;
    }
}
