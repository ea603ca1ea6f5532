// Stand-in for Ably's HttpScheduler.AsyncRequest (Ably is not in this build): there is no Ably host here, so the
// request ends in an error to its callback.
package realtime;

import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Param;

public class RequestTask implements Runnable {
    public final String path;
    public final String method;
    public final Callback callback;

    public RequestTask(RequestScheduler scheduler, String path, String method, Param[] headers, Param[] params,
            Object requestBody, Object responseHandler, boolean requireAblyAuth, Callback callback) {
        this.path = path;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new ErrorInfo("No Ably host for " + method + " " + path, 80000));
    }
}
