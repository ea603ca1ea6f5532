/*
 * Runs the onboarding pager. onCreate sets the layout, binds the views, creates an
 * OnboardingPresenter with this activity, then builds the pager and sets the proceed text.
 * setupViews creates the OnboardingAdapter whose item count both onBackPressed and
 * OnboardingProceedListener read, so it must run before either is used. The proceed button and the
 * selected dot take the stored primary colour.
 */
package com.ixravel.onboarding.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import adapters.OnboardingAdapter;

import onboarding.OnboardingPresenter;
import onboarding.OnboardingView;

import preferences.AppPreferences;

public class OnboardingActivity extends BaseActivity implements OnboardingView {
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    public OnboardingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
          set layout
         */
        setContentView(R.layout.activity_onboarding);

        /*
          Init butterknife
         */
        ButterKnife.bind(this);

        /*
          Start presenter
         */
        new OnboardingPresenter(this);

        /**
         * setup views
         */
        setupViews();

        /**
         * translate
         */
        setupTranslations();
    }

    @Override
    public void onBackPressed() {
        // Example with three pages: at index 2, back moves to index 1; at index 0 or 1 it launches
        // the home screen, and this activity is not finished.
        if (viewPager.getCurrentItem() == adapter.getItemCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setStatusBarColor();

        initBase();
    }

    @Override
    public void setPresenter(OnboardingPresenter presenter) {

    }

    @Override
    public void setupViews() {
        adapter = new OnboardingAdapter(this);
        viewPager.setAdapter(adapter);

        dotsIndicator.setViewPager2(viewPager);

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a string it cannot parse, so a bad stored colour stops onCreate here.
        int primaryColor = Color.parseColor(AppPreferences.getInstance().getPrimaryColor());

        dotsIndicator.setSelectedDotColor(primaryColor);

        proceed.setBackgroundTintList(ColorStateList.valueOf(primaryColor));

        // The listener holds this activity and, when clicked, reads viewPager, adapter, proceed
        // and dotsIndicator from it.
        proceed.setOnClickListener(new OnboardingProceedListener(this));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        proceed.setText(AppPreferences.getInstance().getTranslation("continue_title"));
    }
}
