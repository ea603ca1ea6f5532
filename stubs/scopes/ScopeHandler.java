// Stands in for a plugin's interceptor on the client scope (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package scopes;

public final class ScopeHandler {
    public final PipelineScope scope;
    public final Object continuation;
    public final int kind;

    public ScopeHandler(PipelineScope scope, Object continuation, int kind) {
        this.scope = scope;
        this.continuation = continuation;
        this.kind = kind;
    }
}
