// Stands in for a Ktor client plugin as the tree names it (the retry kind): its condition and block.
package retry;

import functions.DispatchTarget;
import functions.RetryCondition;
import pluginkeys.PluginKey;

public final class RetryPlugin {
    public static final PluginKey key = new PluginKey("RetryPlugin");
    public final RetryCondition condition;
    public final DispatchTarget block;

    public RetryPlugin(RetryCondition condition, DispatchTarget block) {
        this.condition = condition;
        this.block = block;
    }
}
