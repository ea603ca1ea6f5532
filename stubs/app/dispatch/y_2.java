// Stand-in for emoji2's FontRequestMetadataLoader (obfuscated library internal named by the tree): loads on its executor.
package app.dispatch;

import java.util.concurrent.Executor;

public class y_2 {
    /** Lock guarding the executor. */
    public final Object d = new Object();
    public Executor f;

    public void a(p_2 callback) {
        synchronized (d) {
            f.execute(callback);
        }
    }
}
