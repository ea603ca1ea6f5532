// Stands in for HttpPlainText's interceptors (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package app.plugins;

public final class TransformHook {
    public final TransformPlugin plugin;
    public final Object continuation;
    public final int kind;

    public TransformHook(TransformPlugin plugin, Object continuation, int kind) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.kind = kind;
    }
}
