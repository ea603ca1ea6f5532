package callbacks;

import com.ixravel.account.AccountState;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import org.json.JSONObject;

import api.ResponseCallback;
import json.JsonMapper;
import logging.Logger;

/**
 * Reply handed to a presenter; kind 0: the customer's loyalty, whose balance the account screen
 * shows as points.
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
        if (kind == 0 && obj instanceof JSONObject) {
            JSONObject data = ((JSONObject) obj).optJSONObject("data");
            if (data != null) {
                Loyalty loyalty = JsonMapper.getGson().fromJson(data.toString(), Loyalty.class);
                ((AccountState) presenter).view.showPoints(loyalty.getAttributes().getCurrentBalance());
            }
        }
    }
}
