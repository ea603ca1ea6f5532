// Stands in for Ktor's HttpSend as the tree names it (kind 5): the most sends of one call and the interceptors of
// each send.
package app.plugins;

import java.util.ArrayList;
import java.util.List;

import pluginkeys.PluginKey;

public final class ContentPlugin {
    public static final PluginKey key = new PluginKey("HttpSend");
    public static final PluginDefinition definition = new PluginDefinition(5);
    public final int size;
    public final List interceptors = new ArrayList<>();

    public ContentPlugin(int size) {
        this.size = size;
    }
}
