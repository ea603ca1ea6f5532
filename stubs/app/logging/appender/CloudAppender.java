package app.logging.appender;

import app.logging.model.LogEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the ShipBook log SDK's cloud appender: there is no log service here, so entries are kept in memory. */
public final class CloudAppender extends Appender {
    public final List<LogEvent> events = new ArrayList<>();

    public CloudAppender(String name, Map config) {
        super(name, config);
    }

    @Override
    public synchronized void push(LogEvent event) {
        events.add(event);
    }
}
