// Stands in for Auth's and Logging's receive interceptors (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package scopes;

public final class ScopeAction {
    public final Object plugin;
    public final Object continuation;
    public final int kind;

    public ScopeAction(Object plugin, Object continuation, int kind) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.kind = kind;
    }
}
