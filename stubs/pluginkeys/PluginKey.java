// Stands in for Ktor's plugin AttributeKey as the tree names it: a plugin's key by name.
package pluginkeys;

public final class PluginKey {
    public final String name;

    public PluginKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
