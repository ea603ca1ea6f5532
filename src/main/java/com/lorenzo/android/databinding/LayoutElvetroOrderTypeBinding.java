/*
 * Binds layout_elvetro_order_type, a LinearLayout holding six views, each found by id when the
 * binding is constructed. FragmentOrderTypeBinding builds one through bind from its included copy,
 * while inflate builds a standalone one.
 */
package com.lorenzo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorenzo.android.R;

/** The views of layout_elvetro_order_type. */
public final class LayoutElvetroOrderTypeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView noCarLabel;
    public final ImageView makerImage;
    public final TextView makerOtherText;
    public final TextView plateNumber;
    public final ImageView colorImageSelected;
    public final TextView remove;

    /**
     * Each lookup searches only this layout's subtree, so the same ids elsewhere on screen are not
     * picked up. The first missing id throws.
     */
    private LayoutElvetroOrderTypeBinding(LinearLayout root) {
        this.root = root;
        this.noCarLabel = (TextView) find(root, R.id.no_car_label);
        this.makerImage = (ImageView) find(root, R.id.maker_image);
        this.makerOtherText = (TextView) find(root, R.id.maker_other_text);
        this.plateNumber = (TextView) find(root, R.id.plate_number);
        this.colorImageSelected = (ImageView) find(root, R.id.color_image_selected);
        this.remove = (TextView) find(root, R.id.remove);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent for layout params without attaching, then adds the root itself when
     * attachToParent is true, which needs a non-null parent.
     */
    public static LayoutElvetroOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_elvetro_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be this layout's LinearLayout root; any other class throws
     * ClassCastException.
     */
    public static LayoutElvetroOrderTypeBinding bind(View root) {
        return new LayoutElvetroOrderTypeBinding((LinearLayout) root);
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
