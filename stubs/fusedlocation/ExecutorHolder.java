// Stand-in for GMS's direct executor as the tree names it (obfuscated library internal).
package fusedlocation;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor executor = Runnable::run;

    private ExecutorHolder() {
    }
}
