/*
 * Finds the container, loader and image under the given root by id and assigns them to the
 * fragment's fields. ButterKnife's required-view lookup throws when an id is absent or the view is
 * of another type.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class SliderFragment_ViewBinding implements Unbinder {
    public SliderFragment_ViewBinding(SliderFragment sliderFragment, View view) {
        sliderFragment.container = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        sliderFragment.loader = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", FrameLayout.class);
        sliderFragment.image = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    /**
     * No fragment reference is kept, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
