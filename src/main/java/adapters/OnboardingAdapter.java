/*
 * Supplies a ViewPager2 with a fixed count of two pages, each a new OnboardingFragment that is
 * given its page position.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.onboarding.views.OnboardingFragment;

/**
 * The two onboarding slides.
 */
public final class OnboardingAdapter extends FragmentStateAdapter {
    public OnboardingAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        OnboardingFragment fragment = new OnboardingFragment();
        // The position is set as a field on the new instance. Positions run 0 and 1, because
        // getItemCount returns 2.
        fragment.slideIndex = position;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
