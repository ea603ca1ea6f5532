/*
 * Fills each BindView field of BookmarkAddressDialogFragment from the inflated view hierarchy and
 * clears those fields again on unbind. The constructor looks up fourteen ids, one per field, and
 * casts each view to the field's declared type. It also keeps the fragment so that unbind can
 * reach it later. unbind then nulls the same fourteen fields and drops the fragment reference.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind finds this class by the target class name plus _ViewBinding, so renaming either
 * side breaks the lookup.
 */
public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null after unbind marks the binding as released.
     */
    private BookmarkAddressDialogFragment target;
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment bookmarkAddressDialogFragment, View view) {
        this.target = bookmarkAddressDialogFragment;
        // findRequiredView throws when the id is absent from the layout, and its message names the
        // description string, for example field 'container'. castView throws when the view has
        // another type. Either way, a layout mismatch shows up at bind time and not later as a
        // null field.
        bookmarkAddressDialogFragment.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.content = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.card = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        bookmarkAddressDialogFragment.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        bookmarkAddressDialogFragment.cancel = (Button) Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
        bookmarkAddressDialogFragment.save = (Button) Utils.castView(Utils.findRequiredView(view, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);
        bookmarkAddressDialogFragment.ivHome = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        bookmarkAddressDialogFragment.ivWork = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivWork, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        bookmarkAddressDialogFragment.ivFriendsHouse = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        bookmarkAddressDialogFragment.ivHangout = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivHangout, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        bookmarkAddressDialogFragment.tvHome = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        bookmarkAddressDialogFragment.tvWork = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvWork, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        bookmarkAddressDialogFragment.tvFriendsHouse = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        bookmarkAddressDialogFragment.tvHangout = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvHangout, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying into a local and returning when it is null makes a second unbind a no-op;
        // without the check, the assignments below would throw NullPointerException.
        BookmarkAddressDialogFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clears the back-reference first and then every field, so the fragment no longer holds
        // views from a released hierarchy.
        this.target = null;
        target.container = null;
        target.content = null;
        target.card = null;
        target.title = null;
        target.cancel = null;
        target.save = null;
        target.ivHome = null;
        target.ivWork = null;
        target.ivFriendsHouse = null;
        target.ivHangout = null;
        target.tvHome = null;
        target.tvWork = null;
        target.tvFriendsHouse = null;
        target.tvHangout = null;
    }
}
