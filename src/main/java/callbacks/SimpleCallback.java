package callbacks;

import api.ResponseCallback;

import logging.Logger;

/**
 * Reply of a request whose outcome nobody waits for (kind 0: the delivery address saved at sign-in,
 * 1: the device registration, 2: the language update): failures are logged.
 */
public final class SimpleCallback implements ResponseCallback {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Object obj) {
        Logger.logError(obj);
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
