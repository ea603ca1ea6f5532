// Stands in for a Ktor client plugin as the tree names it (kind 1): its key and config block.
package app.plugins;

import functions.DispatchTarget;
import pluginkeys.PluginKey;

public final class RequestPlugin {
    public static final PluginKey key = new PluginKey("RequestPlugin");
    public final DispatchTarget configure;

    public RequestPlugin(DispatchTarget configure) {
        this.configure = configure;
    }
}
