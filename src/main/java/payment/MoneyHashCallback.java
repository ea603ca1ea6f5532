package payment;

import api.TaggedResponseCallback;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for raw-body requests. Kind 1 reports a fetched text (translations) to a
 * TaggedResponseCallback; the owner is the client that made the call.
 */
public final class MoneyHashCallback implements Callback<ResponseBody> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public MoneyHashCallback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        TaggedResponseCallback callback = (TaggedResponseCallback) target;
        try {
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                callback.onSuccess(null, text);
            } else {
                callback.onError(text);
            }
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ((TaggedResponseCallback) target).onError(t);
    }
}
