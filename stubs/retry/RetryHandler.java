// Stands in for the retry kind's response interceptor (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package retry;

import scopes.PipelineScope;

public final class RetryHandler {
    public final RetryPlugin plugin;
    public final PipelineScope scope;
    public final Object continuation;

    public RetryHandler(RetryPlugin plugin, PipelineScope scope, Object continuation) {
        this.plugin = plugin;
        this.scope = scope;
        this.continuation = continuation;
    }
}
