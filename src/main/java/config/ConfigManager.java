package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The app's remote configuration: its task completes once the application configuration has
 * been loaded from the server.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Task<Boolean> getTask() {
        return source.getTask();
    }

    public void setLoaded(boolean loaded) {
        source.trySetResult(loaded);
    }
}
