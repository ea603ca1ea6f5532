// Stands in for a Ktor client plugin as the tree names it (kind 4): its key.
package app.plugins;

import pluginkeys.PluginKey;

public final class ValidationPlugin {
    public static final PluginKey key = new PluginKey("ValidationPlugin");

    public ValidationPlugin() {
    }
}
