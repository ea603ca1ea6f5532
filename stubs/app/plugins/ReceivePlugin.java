// Stands in for Ktor's HttpCallValidator as the tree names it (kind 2): whether non-2xx responses fail,
// the response validators and the exception handlers.
package app.plugins;

import java.util.List;
import pluginkeys.PluginKey;

public final class ReceivePlugin {
    public static final PluginKey key = new PluginKey("HttpResponseValidator");
    public static final PluginDefinition definition = new PluginDefinition(2);
    public final boolean expectSuccess;
    public final List validators;
    public final List exceptionHandlers;

    public ReceivePlugin(boolean expectSuccess, List validators, List exceptionHandlers) {
        this.expectSuccess = expectSuccess;
        this.validators = validators;
        this.exceptionHandlers = exceptionHandlers;
    }
}
