// Stands in for Ktor's Auth plugin as the tree names it (kind 6): its providers.
package auth;

import app.plugins.PluginDefinition;
import java.util.List;
import java.util.Set;
import pluginkeys.PluginKey;

public final class AuthPlugin {
    public static final PluginKey key = new PluginKey("Auth");
    public static final PluginDefinition definition = new PluginDefinition(6);
    public final List list;
    public final Set set;

    public AuthPlugin(List list, Set set) {
        this.list = list;
        this.set = set;
    }
}
