// Stands in for HttpCallValidator's interceptors (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package app.plugins;

public final class ResponseHook {
    public final ReceivePlugin plugin;
    public final Object continuation;
    public final int kind;

    public ResponseHook(ReceivePlugin plugin, Object continuation, int kind) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.kind = kind;
    }
}
