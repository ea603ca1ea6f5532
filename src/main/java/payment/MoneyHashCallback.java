/*
 * Routes a Retrofit reply to one of two handlers, chosen by kind. On the payment path, a reply
 * that carries intent data launches the presenter view's intent launcher with that data's id. Any
 * other outcome on that path, including a network failure, calls onCardPaymentFailed. The text
 * path reads the raw body and reports it, or the error, to the TaggedResponseCallback.
 */
package payment;

import api.TaggedResponseCallback;

import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import presenter.PaymentPresenter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback. Kind 1 reports a fetched text (translations) to a TaggedResponseCallback; the owner
 * is the client that made the call. Kind 0: the payment intent opened for an order (owner the payment
 * presenter) goes to the payment SDK's screen.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MoneyHashCallback implements Callback {
    // Both callbacks branch on this field: 0 takes the payment path and any other value takes the
    // text path.
    public final int kind;
    public final Object owner;
    public final Object target;

    public MoneyHashCallback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 0) {
            PaymentPresenter presenter = (PaymentPresenter) owner;
            Object body = response.body();
            // A successful status is not enough on its own; the body must also be a SoloResponse
            // whose data is non-null.
            if (response.isSuccessful() && body instanceof SoloResponse && ((SoloResponse<PeldaLioIntent>) body).getData() != null) {
                presenter.view.getIntentLauncher().launch(((SoloResponse<PeldaLioIntent>) body).getData().getId());
            } else {
                presenter.view.onCardPaymentFailed();
            }
            return;
        }
        TaggedResponseCallback callback = (TaggedResponseCallback) target;
        try {
            // On a failed status the error body is read instead, so the server's error text
            // reaches onError. A missing body gives an empty string.
            ResponseBody body = response.isSuccessful() ? (ResponseBody) response.body() : response.errorBody();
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
    public void onFailure(Call call, Throwable t) {
        if (kind == 0) {
            ((PaymentPresenter) owner).view.onCardPaymentFailed();
            return;
        }
        ((TaggedResponseCallback) target).onError(t);
    }
}
