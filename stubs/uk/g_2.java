// Stand-in for Ably's ConnectionWaiter (obfuscated library internal named by the tree): waits for the next state change.
package uk;

import io.ably.lib.types.ErrorInfo;

public class g_2 {
    public ErrorInfo reason;
    public boolean closed;

    /** Waits for the next state change and gives its error, if any. */
    public static synchronized ErrorInfo b(g_2 waiter) {
        return waiter.reason;
    }

    /** Stops waiting. */
    public static void c(g_2 waiter) {
        waiter.closed = true;
    }
}
