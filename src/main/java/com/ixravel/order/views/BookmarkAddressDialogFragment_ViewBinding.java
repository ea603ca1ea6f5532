package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import binding.ViewBindingUtils;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * The view passed in is the root that each id is looked up under, here the inflated dialog
     * layout.
     */
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment bookmarkAddressDialogFragment, View view) {
        // The text argument names the field for error messages, so it has to match the field name
        // when a field is renamed.
        bookmarkAddressDialogFragment.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.content = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.content, view, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.card = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        bookmarkAddressDialogFragment.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        bookmarkAddressDialogFragment.cancel = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cancel, view, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
        bookmarkAddressDialogFragment.save = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.save, view, "field 'save'"), R.id.save, "field 'save'", Button.class);
        // Each icon and its label are bound separately. Both views of a pair must be present in
        // the layout.
        bookmarkAddressDialogFragment.ivHome = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivHome, view, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        bookmarkAddressDialogFragment.ivWork = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivWork, view, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        bookmarkAddressDialogFragment.ivFriendsHouse = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivFriendsHouse, view, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        bookmarkAddressDialogFragment.ivHangout = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivHangout, view, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        bookmarkAddressDialogFragment.tvHome = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvHome, view, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        bookmarkAddressDialogFragment.tvWork = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvWork, view, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        bookmarkAddressDialogFragment.tvFriendsHouse = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvFriendsHouse, view, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        bookmarkAddressDialogFragment.tvHangout = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvHangout, view, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }
}
