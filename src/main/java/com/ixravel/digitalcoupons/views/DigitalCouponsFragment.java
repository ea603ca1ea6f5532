/*
 * Shows digital-coupon campaigns as tappable rows and, once one is redeemed, its code.
 * onCreateView finds the views, builds the presenter with this fragment and starts loading.
 * showCampaigns rebuilds the rows from the presenter's campaigns list, and showCoupon and
 * showError display a result. A row tap opens a confirm dialog whose redeem button is a
 * DialogClickListener carrying the activity, this fragment and the campaign.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixravel.account.views.DialogClickListener;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lorenzo.android.R;

import base.BaseFragment;

import coupons.DigitalCouponsContract;
import coupons.DigitalCouponsPresenter;

import preferences.AppPreferences;

/**
 * The digital-coupon campaigns on offer; tapping one asks to redeem it, and a redeemed coupon's
 * code is shown.
 */
public class DigitalCouponsFragment extends BaseFragment {
    /**
     * Typed as the contract, but every use casts it to DigitalCouponsPresenter, so it must hold
     * that class.
     */
    public DigitalCouponsContract presenter;
    LinearLayout list;
    TextView coupon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital_coupons, container, false);
        list = view.findViewById(R.id.campaigns);
        coupon = view.findViewById(R.id.coupon_code);
        // The views are found before the presenter exists and loading starts, so they are set even
        // if results come back at once.
        presenter = new DigitalCouponsPresenter(this);
        ((DigitalCouponsPresenter) presenter).loadCoupons();
        return view;
    }

    public void showCampaigns() {
        // Cleared first so that a repeated call replaces the rows instead of appending to them.
        list.removeAllViews();
        for (Campaign campaign : ((DigitalCouponsPresenter) presenter).campaigns) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_campaign, list, false);
            row.setText(campaign.getAttributes().getTitle());
            row.setOnClickListener(v -> confirmRedeem(campaign));
            list.addView(row);
        }
    }

    private void confirmRedeem(Campaign campaign) {
        AppPreferences p = AppPreferences.getInstance();
        BaseActivity activity = (BaseActivity) requireActivity();
        // The cancel button has no listener, so it only closes the dialog. Labels come from the
        // stored translations, with English defaults.
        new AlertDialog.Builder(activity)
                .setMessage(campaign.getAttributes().getDescription())
                .setPositiveButton(p.getTranslation("redeem_caps", "REDEEM"), new DialogClickListener(activity, this, campaign, 1))
                .setNegativeButton(p.getTranslation("cancel_caps", "CANCEL"), null)
                .show();
    }

    public void showCoupon(String code) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        // The code view is only made visible here; until a redeem succeeds it keeps whatever
        // visibility the layout gives it.
        coupon.setText(code);
        coupon.setVisibility(View.VISIBLE);
    }

    public void showError(String message) {
        ((BaseActivity) requireActivity()).showAlertDialog("", message);
    }
}
