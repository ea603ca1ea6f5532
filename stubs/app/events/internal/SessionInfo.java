// Stand-in for the Facebook SDK's app-events SessionInfo (library internal named by the tree).
package app.events.internal;

import java.util.UUID;

public final class SessionInfo {
    public final Long startTimestamp;
    public Long lastTimestamp;
    public final UUID sessionId = UUID.randomUUID();
    public int activityCount;

    public SessionInfo(Long startTimestamp, Long lastTimestamp) {
        this.startTimestamp = startTimestamp;
        this.lastTimestamp = lastTimestamp;
    }

    public void recordActivity() {
        activityCount++;
    }
}
