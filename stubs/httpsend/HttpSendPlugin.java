// Stands in for Ktor's Logging plugin as the tree names it (kind 7): its level, logger and filters.
package httpsend;

import app.plugins.PluginDefinition;
import java.util.List;
import pluginkeys.PluginKey;

public final class HttpSendPlugin {
    public static final PluginKey key = new PluginKey("Logging");
    public static final PluginDefinition definition = new PluginDefinition(7);
    public final HttpSendConfig config;
    public final Object strategy;
    public final List handlers;

    public HttpSendPlugin(HttpSendConfig config, Object strategy, List handlers) {
        this.config = config;
        this.strategy = strategy;
        this.handlers = handlers;
    }
}
