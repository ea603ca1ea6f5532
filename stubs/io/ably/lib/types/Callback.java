// Stand-in for Ably's Callback (Ably is not in this build): a request's result or error.
package io.ably.lib.types;

public interface Callback {
    void onSuccess(Object result);

    void onError(ErrorInfo reason);
}
