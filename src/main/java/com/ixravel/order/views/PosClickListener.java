package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorenzo.android.R;

/**
 * The driver note / guest phone dialog's clicks, by kind: 5, 0, 1 and 2 pick the label Home, Work,
 * Friends House or Hangout; 3 (confirm) and 4 (save) submit; 6 (outside the card) and 7 (close)
 * close the dialog with its animation.
 */
public final class PosClickListener implements View.OnClickListener {
    public final UpdateAddAddressDialogFragment fragment;
    public final int kind;

    public PosClickListener(UpdateAddAddressDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 5:
                int picked = kind == 5 ? 0 : kind + 1;
                fragment.pendingLabel = new String[]{"Home", "Work", "Friends House", "Hangout"}[picked];
                ImageView[] icons = {fragment.ivHome, fragment.ivWork, fragment.ivFriendsHouse, fragment.ivHangout};
                for (int i = 0; i < icons.length; i++) {
                    icons[i].setColorFilter(ContextCompat.getColor(fragment.requireContext(), i == picked ? R.color.white : R.color.black));
                    icons[i].setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            i == picked ? R.drawable.background_circle_selected : R.drawable.background_circle_unselected));
                }
                break;
            case 3:
            case 4:
                UpdateAddAddressDialogFragment.submitPhoneNumber(fragment);
                break;
            default:
                fragment.onDismiss(fragment.getDialog());
        }
    }
}
