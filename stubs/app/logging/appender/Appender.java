package app.logging.appender;

import app.logging.model.LogEvent;

import java.util.Map;

/** Stand-in for the ShipBook log SDK's appender base: a named sink of log entries. */
public abstract class Appender {
    public final String name;
    public Map config;

    protected Appender(String name, Map config) {
        this.name = name;
        this.config = config;
    }

    public void update(Map config) {
        this.config = config;
    }

    public abstract void push(LogEvent event);
}
