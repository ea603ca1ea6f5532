// Stand-in for Ably's ConnectionManager (obfuscated library internal named by the tree): the current connection state.
package uk;

import io.ably.lib.types.ErrorInfo;

public class m_2 {
    public static final ErrorInfo y = new ErrorInfo("Connection failed", 80000);
    public final State n = new State();

    public static class State {
        public tk.u_2 a = tk.u_2.initialized;
    }
}
