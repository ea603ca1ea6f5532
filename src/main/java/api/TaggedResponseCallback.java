/*
 * Like ResponseCallback, except that success also receives an s_2 alongside the payload.
 */
package api;

import cr.s_2;

public interface TaggedResponseCallback {
    void onError(Object obj);

    void onSuccess(s_2 response, Object obj);
}
