/*
 * Binds the six views of an onboarding page to the fragment's fields by id and lets them be
 * released later. The constructor keeps the fragment as its target and assigns each field through
 * ButterKnife's required-view lookup, which throws when an id is absent or the view is of another
 * type. unbind clears the target first and then nulls every bound field, so the fragment holds no
 * views once its view is gone.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; this also serves as the flag that rejects a second unbind.
     */
    private OnboardingFragment target;
    public OnboardingFragment_ViewBinding(OnboardingFragment onboardingFragment, View view) {
        this.target = onboardingFragment;
        onboardingFragment.dynamic_image_container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.dynamic_image_container, "field 'dynamic_image_container'"), R.id.dynamic_image_container, "field 'dynamic_image_container'", ConstraintLayout.class);
        onboardingFragment.image = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        onboardingFragment.dynamicImageHeader = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.dynamic_image_header, "field 'dynamicImageHeader'"), R.id.dynamic_image_header, "field 'dynamicImageHeader'", ImageView.class);
        onboardingFragment.dynamicImageContent = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.dynamic_image_content, "field 'dynamicImageContent'"), R.id.dynamic_image_content, "field 'dynamicImageContent'", ImageView.class);
        onboardingFragment.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        onboardingFragment.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OnboardingFragment target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the fragment.
        this.target = null;

        target.dynamic_image_container = null;
        target.image = null;
        target.dynamicImageHeader = null;
        target.dynamicImageContent = null;
        target.title = null;
        target.subtitle = null;
    }
}
