package coupons;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.models.objects.Campaign;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCallback;
import json.JsonMapper;
import logging.Logger;
import preferences.AppPreferences;

/**
 * Replies for the coupons presenter: kind 0 the campaigns on offer, 1 a redeemed coupon.
 */
public final class CouponsCallback implements ResponseCallback {
    public final DigitalCouponsPresenter presenter;
    public final int kind;

    public CouponsCallback(DigitalCouponsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onError(Object obj) {
        // The orders screen's onDestroy cancels the shared client's calls after the campaigns, opened from its side
        // menu, were asked for: cancelled campaigns are asked for again.
        if (kind == 0 && app.api.JsonResponseCallback.isCancelled(obj)) {
            presenter.loadCoupons();
            return;
        }
        Logger.logError(obj);
        presenter.view.showError(f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"), obj, null));
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        if (kind == 0) {
            AppPreferences.getInstance().setCampaignsCache(response.toString());
            JSONArray data = response.optJSONArray("data");
            presenter.campaigns.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                presenter.campaigns.add(JsonMapper.getGson().fromJson(data.optJSONObject(i).toString(), Campaign.class));
            }
            presenter.view.showCampaigns();
        } else {
            AppPreferences.getInstance().setCouponsCache(response.toString());
            JSONObject attributes = response.optJSONObject("data").optJSONObject("attributes");
            presenter.view.showCoupon(attributes.optString("code"));
        }
    }
}
