/*
 * Handles the onboarding proceed button. Before the last page it advances the pager by one. On the
 * last page it adds a completion listener to ConfigManager's task, shows a loading dialog, hides
 * the pager, button and dots, stores the Onboarding flag, opens MainActivity with a fade and
 * closes the onboarding activity.
 */
package com.ixravel.onboarding.views;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.f_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.ixravel.main.MainActivity;

import config.ConfigManager;

import preferences.AppPreferences;

public final class OnboardingProceedListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingProceedListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = this.activity;
        // Example with three pages: from index 0 or 1 the pager moves to the next index and
        // returns, and only index 2 reaches the finishing steps.
        if (onboardingActivity.viewPager.getCurrentItem() != onboardingActivity.adapter.getItemCount() - 1) {
            ViewPager2 viewPager2 = onboardingActivity.viewPager;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
            return;
        }
        ConfigManager instance = ConfigManager.getInstance();
        Task<Boolean> task = instance.getTask();
        task.addOnCompleteListener(new f_2(10, instance, onboardingActivity));
        onboardingActivity.showLoadingDialog();
        // 4 is View.INVISIBLE: the views keep their layout space but are not drawn while the next
        // screen opens.
        onboardingActivity.viewPager.setVisibility(4);
        onboardingActivity.proceed.setVisibility(4);
        onboardingActivity.dotsIndicator.setVisibility(4);
        SharedPreferences.Editor edit = AppPreferences.getInstance().preferences.edit();
        edit.putBoolean("Onboarding", true);
        // apply writes the flag asynchronously, so the click does not wait on disk.
        edit.apply();
        Intent intent = new Intent(onboardingActivity, MainActivity.class);
        intent.putExtra("home", true);
        // forceLocation is copied only when the launching intent has extras, and it is false when
        // the key is absent.
        if (onboardingActivity.getIntent().getExtras() != null) {
            intent.putExtra("forceLocation", onboardingActivity.getIntent().getExtras().getBoolean("forceLocation", false));
        }
        onboardingActivity.startActivity(intent, ActivityOptions.makeCustomAnimation(onboardingActivity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        // Finishing removes onboarding from the back stack, so back from MainActivity does not
        // return to it.
        onboardingActivity.finish();
    }
}
