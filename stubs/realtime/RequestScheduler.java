// Stand-in for Ably's HttpScheduler (Ably is not in this build): the executor its requests run on.
package realtime;

import java.util.concurrent.Executor;

public class RequestScheduler {
    public final Executor executor;

    public RequestScheduler(Executor executor) {
        this.executor = executor;
    }
}
