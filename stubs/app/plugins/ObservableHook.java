// Stands in for BodyProgress's request and response interceptors (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package app.plugins;

public final class ObservableHook {
    public final int kind;
    public final Object continuation;

    public ObservableHook(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
