/*
 * Binds an already inflated dialog_loyalty_qr_code root to its close button, QR image and title,
 * checking each in turn.
 */
package com.lorenzo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

/** The views of dialog_loyalty_qr_code. */
public final class DialogLoyaltyQrCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnClose;
    public final ImageView ivQrCode;
    public final TextView titleLabel;

    private DialogLoyaltyQrCodeBinding(LinearLayout rootView, MaterialButton btnClose, ImageView ivQrCode, TextView titleLabel) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivQrCode = ivQrCode;
        this.titleLabel = titleLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id always holds the last id looked up, so the single throw at the end names the first view
     * missing. With btn_close found but iv_qr_code absent, the message names iv_qr_code and
     * title_label is never searched.
     */
    public static DialogLoyaltyQrCodeBinding bind(View rootView) {
        int id = R.id.btn_close;
        MaterialButton btnClose = rootView.findViewById(id);
        if (btnClose != null) {
            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode != null) {
                id = R.id.title_label;
                TextView titleLabel = rootView.findViewById(id);
                if (titleLabel != null) {
                    // Reached only when all three views were found; a root that is not a
                    // LinearLayout fails here with ClassCastException.
                    return new DialogLoyaltyQrCodeBinding((LinearLayout) rootView, btnClose, ivQrCode, titleLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
