// Stand-in for GMS's ListenerHolder under its obfuscated name (library internal named by the tree): a listener bound to a
// looper and notified there, and the key it is registered under (c).
package f8;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class l_2 {
    private final Handler handler;
    public volatile Object listener;
    public volatile j_2 c;

    public l_2(Looper looper, Object listener, String type) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.c = new j_2(listener, type);
    }

    public j_2 getKey() {
        return c;
    }

    public void setKey(j_2 key) {
        c = key;
    }

    public Object getListener() {
        return listener;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    /** Runs the notifier with the listener on the holder's looper; a cleared holder drops it. */
    public void notifyListener(Consumer<Object> notifier) {
        handler.post(() -> {
            Object current = listener;
            if (current != null) {
                notifier.accept(current);
            }
        });
    }
}
