/*
 * Handles the taps in the bookmark-address dialog, with the constructor's id choosing the action.
 * Ids 1 to 4 each store a fixed label in the fragment's addressName and highlight the matching
 * icon, so the last one picked is what id 0 later reads. Id 0 copies that label onto the
 * navigator's address and asks the order-type presenter to save it, while id 5 and any other value
 * dismiss the dialog. All state lives on the fragment and its navigator; the listener itself keeps
 * only the fragment and the id.
 */
package com.ixravel.order.views;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AddressAttributes;

import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;

public final class BookmarkAddressClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction, so each button needs its own
     * instance to act differently.
     */
    public final int id;
    public final BookmarkAddressDialogFragment fragment;

    public BookmarkAddressClickListener(BookmarkAddressDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                // Whatever ids 1 to 4 last stored, or the fragment's starting value if no icon was
                // tapped.
                String label = this.fragment.addressName;
                // The loading dialog is raised before the save starts, and nothing in this
                // listener hides it again.
                fragment.navigator.view.showLoadingDialog();

                Address address = fragment.navigator.address;
                // With no address, or one without attributes, the label step is skipped, but the
                // save below still runs and receives the possibly null address.
                AddressAttributes attributes = address != null ? address.getAttributes() : null;
                if (attributes != null) {
                    attributes.setLabel(label);
                }

                OrderTypePresenter presenter = fragment.navigator.host.orderPresenter;

                // A null presenter means the host's late-initialised property was read too early.
                // Kotlin's uninitialized-property exception is thrown naming orderPresenter, and
                // the throw null after it only satisfies the compiler, since that call never
                // returns.
                if (presenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                    throw null;
                } else {
                    ((OrderTypePresenterImpl) presenter).saveAddress(false, address, false);
                }
                break;
            case 1:
                // Selecting an icon gives it a white tint on the selected circle and resets the
                // other three to black on the unselected circle, so after any of cases 1 to 4
                // exactly one icon looks chosen. Cases 2 to 4 repeat this pattern for their own
                // icon and label.
                fragment.addressName = "Home";
                fragment.ivHome.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                fragment.ivWork.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivFriendsHouse.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivHangout.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));

                fragment.ivHome.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_selected));
                fragment.ivWork.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivFriendsHouse.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivHangout.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                break;

            case 2:
                fragment.addressName = "Work";
                fragment.ivWork.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                fragment.ivHome.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivFriendsHouse.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivHangout.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));

                fragment.ivWork.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_selected));
                fragment.ivHome.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivFriendsHouse.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivHangout.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                break;

            case 3:
                fragment.addressName = "Friends House";
                fragment.ivFriendsHouse.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                fragment.ivHome.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivWork.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivHangout.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));

                fragment.ivFriendsHouse.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_selected));
                fragment.ivHome.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivWork.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivHangout.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                break;
            case 4:
                fragment.addressName = "Hangout";
                fragment.ivHangout.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                fragment.ivHome.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivWork.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                fragment.ivFriendsHouse.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.black));

                fragment.ivHangout.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_selected));
                fragment.ivHome.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivWork.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));
                fragment.ivFriendsHouse.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_circle_unselected));

                break;
            case 5:
            // Case 5 shares the default branch, so any id outside 0 to 4 also dismisses, calling
            // the fragment's onDismiss directly with its current dialog.
            default:
                fragment.onDismiss(fragment.getDialog());
        }

    }
}
