// Stand-in for emoji2's metadata-load callback (obfuscated library internal named by the tree): reports the end of the load and frees the executor.
package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

public class p_2 implements Runnable {
    private final com.bumptech.glide.d_2 listener;
    private final ThreadPoolExecutor executor;

    public p_2(com.bumptech.glide.d_2 listener, ThreadPoolExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void run() {
        listener.loaded();
        executor.shutdown();
    }
}
