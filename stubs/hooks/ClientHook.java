// Stands in for HttpSend's interceptor (a compiled coroutine lambda of Ktor, no public name).
// Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it captured.
package hooks;

import app.plugins.ContentPlugin;
import scopes.PipelineScope;

public final class ClientHook {
    public final ContentPlugin plugin;
    public final PipelineScope scope;
    public final Object continuation;
    public final int kind;

    public ClientHook(ContentPlugin plugin, PipelineScope scope, Object continuation, int kind) {
        this.plugin = plugin;
        this.scope = scope;
        this.continuation = continuation;
        this.kind = kind;
    }
}
