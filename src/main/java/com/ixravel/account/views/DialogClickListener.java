/*
 * Serves two dialog buttons, picked by kind. Kind 0 copies a date picker's choice into a shared
 * Calendar and shows it in the profile's date-of-birth field; any other kind redeems a coupon
 * campaign. The listener and data fields are cast to the types each branch expects, so a
 * mismatched pairing throws ClassCastException on click.
 */
package com.ixravel.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import coupons.DigitalCouponsContract;
import coupons.DigitalCouponsPresenter;

import preferences.AppPreferences;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final BaseActivity activity;
    public final View.OnCreateContextMenuListener listener;
    public final Object data;

    public DialogClickListener(BaseActivity activity, View.OnCreateContextMenuListener listener, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
        this.data = data;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EditProfileActivity activity1 = (EditProfileActivity) activity;
                DatePickerDialog dp = (DatePickerDialog) listener;
                // The Calendar is changed in place, so whoever passed it sees the picked date
                // afterwards; the month stays zero-based on both sides.
                Calendar myCalendar = (Calendar) data;

                DatePicker datePicker = dp.getDatePicker();
                myCalendar.set(Calendar.YEAR, datePicker.getYear());
                myCalendar.set(Calendar.MONTH, datePicker.getMonth());
                myCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                // This MM/dd/yy text in the default locale is what SaveProfileClickListener parses
                // back with the same pattern and locale.
                DateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
                activity1.dateOfBirth.setTextColor(Color.BLACK);
                activity1.dateOfBirth.setText(format.format(myCalendar.getTime()));

                dialog.dismiss();

                break;
            }
            default: {
                DigitalCouponsFragment fragment = (DigitalCouponsFragment) listener;
                final Campaign campaign = (Campaign) data;

                dialog.dismiss();

                // All three coupon-related caches are nulled before any request goes out.
                AppPreferences.getInstance().setCouponsCache(null);
                AppPreferences.getInstance().setCampaignsCache(null);
                AppPreferences.getInstance().setCampaignCache(null);

                activity.showLoadingDialog();

                DigitalCouponsContract presenter = fragment.presenter;

                // The campaign is sent as its Gson JSON, and loadCoupons is called straight after
                // redeemCampaign returns rather than from its result.
                String json = new Gson().toJson(campaign);

                ((DigitalCouponsPresenter) presenter).redeemCampaign(json);

                presenter = fragment.presenter;

                ((DigitalCouponsPresenter) presenter).loadCoupons();

                break;
            }
        }
    }
}
