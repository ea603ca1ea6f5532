// Stands in for Ktor's HttpClient.plugin(HttpSend) as the tree names it: the installed plugin, or an error.
package app.plugins;

import scopes.PipelineScope;

public final class PluginRegistry {
    private PluginRegistry() {
    }

    public static Object find(PipelineScope scope) {
        Object plugin = scope.plugins.get(ContentPlugin.key);
        if (plugin == null) {
            throw new IllegalStateException("Plugin " + ContentPlugin.key + " is not installed. Consider using `install("
                    + ContentPlugin.key + ")` in client config first.");
        }
        return plugin;
    }
}
