/*
 * Assigns the pager, the proceed button and the dots indicator from the given root by id.
 * ButterKnife's required-view lookup throws when one is missing or of another type.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
    public OnboardingActivity_ViewBinding(OnboardingActivity onboardingActivity, View view) {
        onboardingActivity.viewPager = (ViewPager2) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        onboardingActivity.proceed = (Button) Utils.castView(Utils.findRequiredView(view, R.id.proceed, "field 'proceed'"), R.id.proceed, "field 'proceed'", Button.class);
        onboardingActivity.dotsIndicator = (DotsIndicator) Utils.castView(Utils.findRequiredView(view, R.id.dots_indicator, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    /**
     * No activity reference is kept, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
