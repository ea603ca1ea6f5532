package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background executor for work off the main thread (analytics, loyalty lookups). */
public final class EventBus {
    private static EventBus instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }
}
