// Stand-in for Firebase Messaging's EnhancedIntentService (obfuscated library internal named by the tree; firebase-messaging is not in this build).
package wc;

import android.content.Intent;

public abstract class g_2 {
    public static int f;

    /** Handles one intent delivered to the service. */
    public abstract void b(Intent intent);
}
