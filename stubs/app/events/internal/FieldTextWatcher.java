// Stand-in for the Facebook SDK's automatic time-spent logger as the tree names it (library internal): keeps the events it logs.
package app.events.internal;

import java.util.ArrayList;
import java.util.List;

public final class FieldTextWatcher {
    public static final List<Object[]> loggedEvents = new ArrayList<>();

    private FieldTextWatcher() {
    }

    public static synchronized void logActivateEvent(long seconds, String activityName) {
        loggedEvents.add(new Object[]{activityName, seconds});
    }
}
