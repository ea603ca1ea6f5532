package app.logging.appender;

import android.util.Log;

import app.logging.model.ExceptionEvent;
import app.logging.model.LogEvent;
import app.logging.model.MessageEvent;

import java.util.Map;

/** Stand-in for the ShipBook log SDK's console appender: writes entries to the Android log. */
public final class ConsoleAppender extends Appender {
    private static final int[] PRIORITIES = {Log.ASSERT, Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE};

    public ConsoleAppender(String name, Map config) {
        super(name, config);
    }

    @Override
    public void push(LogEvent event) {
        if (event instanceof MessageEvent) {
            MessageEvent message = (MessageEvent) event;
            Log.println(PRIORITIES[message.severity.ordinal()], message.tag, message.message);
        } else if (event instanceof ExceptionEvent) {
            Log.e(((ExceptionEvent) event).name, String.valueOf(((ExceptionEvent) event).reason));
        }
    }
}
