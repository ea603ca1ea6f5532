/*
 * Two-outcome callback through which API replies report back, with untyped payloads.
 */
package api;

public interface ResponseCallback {
    void onError(Object obj);

    void onSuccess(Object obj);
}
