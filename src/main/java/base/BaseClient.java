package base;

import api.ResponseCallback;

import app.api.JsonResponseCallback;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Base of the API clients: enqueues a call and hands its JSON body to a ResponseCallback.
 */
public class BaseClient {
    public final int code;
    public Call pendingCall;

    public BaseClient(int code) {
        this.code = code;
    }

    public void handle(Call<ResponseBody> call, ResponseCallback callback) {
        call.enqueue(new JsonResponseCallback(callback, 1));
    }
}
