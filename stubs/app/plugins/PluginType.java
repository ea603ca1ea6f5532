// Stands in for Ktor's HttpClientPlugin as the tree names it: the plugin built from its config, installed into a scope.
package app.plugins;

import functions.DispatchTarget;
import pluginkeys.PluginKey;
import scopes.PipelineScope;

public interface PluginType {
    void install(Object plugin, PipelineScope scope);

    Object create(DispatchTarget configure);

    PluginKey getKey();
}
