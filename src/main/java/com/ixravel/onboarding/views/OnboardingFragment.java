/*
 * Shows one onboarding page whose images and texts depend on slideIndex and the current Brand.
 * onCreate retains the instance and creates an OnboardingPresenter with this fragment. After the
 * view is inflated and bound, onViewCreated calls setupViews, setupFonts and setupTranslations
 * through the presenter's view, which fills the page. Each resume replays a bounce-in on the page
 * image and both texts. slideIndex has to be set before the view is created, because setupViews
 * reads it then.
 */
package com.ixravel.onboarding.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorenzo.android.R;

import onboarding.OnboardingPresenter;
import onboarding.OnboardingView;
import onboarding.Brand;

import base.BaseFragment;
import mvp.BaseView;

import preferences.AppPreferences;

import translations.TextTranslations;

import formatting.PriceFormatter;

public class OnboardingFragment extends BaseFragment implements OnboardingView {

    @BindView(R.id.dynamic_image_container)
    ConstraintLayout dynamic_image_container;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.dynamic_image_header)
    ImageView dynamicImageHeader;
    @BindView(R.id.dynamic_image_content)
    ImageView dynamicImageContent;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;

    public OnboardingPresenter presenter;

    /**
     * Page number: only 0 and 1 have content; any other value leaves the views as the layout
     * defines them, and only the resume animation runs.
     */
    public int slideIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this object, with its slideIndex and presenter, across configuration changes
        // instead of building a new one.
        setRetainInstance(true);

        // The presenter is stored here; setPresenter can replace it later.
        presenter = new OnboardingPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup goes through presenter.view rather than this, so it acts on whatever view the
        // presenter holds; onCreate has already set presenter by the time this runs.
        BaseView baseView = presenter.view;
        baseView.setupViews();
        baseView.setupFonts();
        baseView.setupTranslations();
    }

    @Override
    public void onResume() {
        super.onResume();

        View playView;

        // Slide 0 animates the dynamic image container unless the brand shows the single image;
        // every other case animates the single image.
        if (slideIndex == 0 && PriceFormatter.getInstance() != Brand.Burgerizzr) {
            playView = dynamic_image_container;
        } else {
            playView = image;
        }

        // Each call starts its own 700 ms animation on one view.
        playBounceIn(playView);
        playBounceIn(title);
        playBounceIn(subtitle);
    }

    @Override
    public void setPresenter(OnboardingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        Brand brand = PriceFormatter.getInstance();

        switch (slideIndex) {
            case 0:

                // For this one brand, slide 0 uses the single drawable and hides the container and
                // both of its images.
                if (brand == Brand.Burgerizzr) {
                    image.setVisibility(View.VISIBLE); 
                    dynamic_image_container.setVisibility(View.GONE);
                    dynamicImageHeader.setVisibility(View.GONE);
                    dynamicImageContent.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.onboarding_1);
                } else {
                    image.setVisibility(View.GONE); 
                    dynamic_image_container.setVisibility(View.VISIBLE);
                    dynamicImageHeader.setImageResource(PriceFormatter.getInstance().firstImage);
                    dynamicImageContent.setImageResource(PriceFormatter.getInstance().secondImage);

                }

                 TextTranslations.setTranslation("explore_our_menu_title", "Explore our menu", title);
                 subtitle.setText(AppPreferences.getInstance().getTranslation("explore_our_menu_message", "Swipe on the screen to check out our other categories."));
                break;
            case 1:

                // Slide 1 shows the single image for every brand and hides the container; only the
                // drawable depends on the brand.
                image.setVisibility(View.VISIBLE);
                dynamic_image_container.setVisibility(View.GONE);
                dynamicImageHeader.setVisibility(View.GONE);
                dynamicImageContent.setVisibility(View.GONE);

                if (brand == Brand.Burgerizzr) {
                    image.setImageResource(R.drawable.onboarding_2);
                } else {
                    image.setImageResource(R.drawable.img_onboarding_dynamic_2);
                }

                TextTranslations.setTranslation("get_status_updates_title", "Get status updates", title);
                subtitle.setText(AppPreferences.getInstance().getTranslation("get_status_updates_message", "Know the exact status of your order, and get notified when it arrives."));
                break;
        }
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    /**
     * Plays BounceInUp on the given view for 700 ms; it is static, so it needs no fragment
     * instance.
     */
    public static void playBounceIn(View target) {
        YoYo.with(Techniques.BounceInUp)
                .duration(700)
                .playOn(target);
    }
}
