// Stands in for a plugin's send, setup and monitoring interceptors (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package app.plugins;

public final class PluginHook {
    public final Object plugin;
    public final Object continuation;
    public final int kind;

    public PluginHook(Object plugin, Object continuation, int kind) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.kind = kind;
    }
}
