// Stand-in for Ably's Auth (Ably is not in this build): only its token-update result callback.
package io.ably.lib.rest;

import io.ably.lib.types.ErrorInfo;

public class Auth {
    public interface AuthUpdateResult {
        void onUpdate(boolean success, ErrorInfo reason);
    }
}
