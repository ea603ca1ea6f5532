/*
 * Shows one slide's image in a fragment. ButterKnife binds the views when the layout is inflated;
 * once the view exists, Glide loads the slide's image URL into the image view, and a
 * SliderImageListener hides the loader when that load finishes or fails. The public slide field
 * has to be set before the view is created, because onViewCreated reads it. Clicks on the
 * container go to a SliderClickListener built with this fragment, and the SliderView callbacks do
 * nothing here.
 */
package com.ixravel.newmenu.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import slider.SliderPresenter;
import slider.SliderView;

import text.StringUtils;

import actions.SliderClickListener;

import base.BaseFragment;

public class SliderFragment extends BaseFragment implements SliderView {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.loader)
    FrameLayout loader;


    public SliderPresenter presenter;

    /**
     * Read once in onViewCreated to pick the image URL, so it must be assigned before the
     * fragment's view is created.
     */
    public Slide slide;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        // Binding happens here so that container, image and loader are set before onViewCreated
        // uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container.setOnClickListener(new SliderClickListener(this));

        try {
            FragmentActivity activity = getActivity();

            // Glide.with needs a live activity; when the fragment has none, no load starts and the
            // loader is left as the layout defines it.
            if (activity != null) {

                Glide.with(activity)
                    .asDrawable()
                    .load(StringUtils.getImageUrl(slide.getImageUri()))
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new SliderImageListener(SliderFragment.this))
                    .into(image);

            }
        } catch (Exception ex) {
            // Any exception here, including a null slide, is printed and the loader hidden; the
            // image stays empty.
            ex.printStackTrace();
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSlides(ArrayList<?> slides) {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void showImage(Uri imageUrl) {

    }
}
