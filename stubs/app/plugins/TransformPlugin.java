// Stands in for Ktor's HttpPlainText as the tree names it (kind 3): the accepted charsets with their
// quality, the request charset and the response fallback.
package app.plugins;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import pluginkeys.PluginKey;

public final class TransformPlugin {
    public static final PluginKey key = new PluginKey("HttpPlainText");
    public static final PluginDefinition definition = new PluginDefinition(3);
    public final Set names;
    public final Map headers;
    public final Charset charset;
    public final Charset fallbackCharset;

    public TransformPlugin(Set names, Map headers, Charset charset, Charset fallbackCharset) {
        this.names = names;
        this.headers = headers;
        this.charset = charset;
        this.fallbackCharset = fallbackCharset;
    }
}
