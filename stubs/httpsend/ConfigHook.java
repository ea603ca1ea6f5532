// Stands in for Logging's response interceptor (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package httpsend;

public final class ConfigHook {
    public final HttpSendPlugin plugin;
    public final Object continuation;

    public ConfigHook(HttpSendPlugin plugin, Object continuation) {
        this.plugin = plugin;
        this.continuation = continuation;
    }
}
