// Stands in for Ktor's BodyProgress plugin as the tree names it (kind 0): its key.
package app.plugins;

import pluginkeys.PluginKey;

public final class ObservableContentPlugin {
    public static final PluginKey key = new PluginKey("BodyProgress");

    public ObservableContentPlugin() {
    }
}
