/*
 * Loads the campaigns on offer into campaigns and redeems one by its id, with each reply going
 * through CouponsCallback. Kind 0 refills the list and shows it, and kind 1 shows the redeemed
 * coupon's code.
 */
package coupons;

import com.google.gson.JsonObject;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api2.DigitalCouponApi;
import app.dispatch.ApiEnvironment;

import json.JsonMapper;

/**
 * The campaigns on offer and the redeeming of one into the customer's digital coupon.
 */
public final class DigitalCouponsPresenter implements DigitalCouponsContract {
    public final DigitalCouponsFragment view;
    /**
     * Cleared and refilled by each successful kind 0 reply, so it holds only the latest list.
     */
    public final ArrayList<Campaign> campaigns = new ArrayList<>();

    public DigitalCouponsPresenter(DigitalCouponsFragment view) {
        this.view = view;
    }

    public void loadCoupons() {
        ApiClient.createVoucherApi().fetchWithDefaultHeaders(new CouponsCallback(this, 0));
    }

    /** campaignJson: the campaign as Gson wrote it. */
    public void redeemCampaign(String campaignJson) {
        // Only the parsed campaign's id is sent, as campaign-id, together with the environment's
        // headers.
        Campaign campaign = JsonMapper.getGson().fromJson(campaignJson, Campaign.class);
        JsonObject body = new JsonObject();
        body.addProperty("campaign-id", campaign.getId());
        ApiClient client = ApiClient.createVoucherApi();
        client.handle(((DigitalCouponApi) client.service).checkCouponEligibility(ApiEnvironment.instance.getHeaders(), body), new CouponsCallback(this, 1));
    }
}
