// Stand-in for an R8-merged lambda named by the tree (captured values and a kind); kind 27: the checkout's
// processing dialog asks the server for the order's payment status (a = PaymentActivity, c = order id).
// The Checkout.com token callback (app/payment/AnnotationDescriptorBuilder) holds one whose d is the
// PaymentActivity and c the order id, so d is kept as an Object.
package com.google.android.gms.internal.measurement;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONObject;

import api.ResponseCallback;
import app.api.ApiClient;
import app.api2.OrderApi;
import app.dispatch.ApiEnvironment;
import presenter.PaymentPresenter;

public final class g_2 implements Runnable {
    public final Object a;
    public final Object b;
    public Object c;
    public final Object d;

    public g_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (!Integer.valueOf(27).equals(d)) {
            return;
        }
        PaymentActivity activity = (PaymentActivity) a;
        ApiClient client = ApiClient.createOrderApi();
        client.handle(((OrderApi) client.service).getOrder(ApiEnvironment.instance.getHeaders(), (String) c, null), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = response instanceof JSONObject ? ((JSONObject) response).optJSONObject("data") : null;
                JSONObject attributes = data == null ? null : data.optJSONObject("attributes");
                if (attributes != null && "paid".equals(attributes.optString("payment-status"))) {
                    ((PaymentPresenter) activity.presenter).onCardPaymentSuccess();
                } else {
                    activity.onCardPaymentFailed();
                }
            }

            @Override
            public void onError(Object error) {
                activity.onCardPaymentFailed();
            }
        });
    }
}
