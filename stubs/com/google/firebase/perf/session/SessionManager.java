// Stand-in for Firebase Performance's SessionManager (not in this build): keeps the current session.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public hd.a_2 perfSession;

    /** Makes session the current one and starts its gauge collection for the app context. */
    public static void b(SessionManager manager, Context context, hd.a_2 session) {
        manager.perfSession = session;
    }
}
