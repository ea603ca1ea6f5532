package callbacks;

import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import org.json.JSONObject;

import api.ResponseCallback;
import json.JsonMapper;
import logging.Logger;
import presenter.PaymentPresenter;
import storage.CustomerSession;

/**
 * Reply handed to a presenter; kind 0: the customer's loyalty, whose balance the account screen
 * shows as points (the checkout keeps it and shows the summary again); kind 2: the customer's details,
 * kept; kind 4: the Moyasar publishable key, with which the checkout starts the card payment.
 */
public final class PresenterCallback implements ResponseCallback {
    public final Object presenter;
    public final int kind;

    public PresenterCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onError(Object obj) {
        Logger.logError(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject data = obj instanceof JSONObject ? ((JSONObject) obj).optJSONObject("data") : null;
        if (kind == 0 && data != null) {
            Loyalty loyalty = JsonMapper.getGson().fromJson(data.toString(), Loyalty.class);
            if (presenter instanceof PaymentPresenter) {
                ((PaymentPresenter) presenter).onLoyaltyLoaded(loyalty);
            } else {
                ((AccountState) presenter).view.showPoints(loyalty.getAttributes().getCurrentBalance());
            }
        }
        if (kind == 2 && data != null) {
            CustomerSession.getInstance().setCustomer(JsonMapper.getGson().fromJson(data.toString(), Customer.class));
        }
        if (kind == 4 && data != null) {
            PaymentPresenter payment = (PaymentPresenter) presenter;
            JSONObject attributes = data.optJSONObject("attributes");
            String key = attributes == null ? "" : attributes.optString("publishable-key");
            payment.view.scheduleTapPayment(payment.orderId, JsonMapper.getGson().toJson(payment.menuItems), payment.amount, key);
        }
    }
}
