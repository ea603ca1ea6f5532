/*
 * Finds each of the row's seven views by id under the given item view and assigns it to the
 * matching holder field, casting it to the field's widget type. ButterKnife's required-view lookup
 * throws when an id is absent or the view is of another type, so the row layout must contain every
 * one of these ids.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
    public NotificationViewHolder_ViewBinding(NotificationViewHolder notificationViewHolder, View view) {
        notificationViewHolder.notifContainer = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'notifContainer'"), R.id.container, "field 'notifContainer'", ConstraintLayout.class);
        notificationViewHolder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvNotifTitle, "field 'title'"), R.id.tvNotifTitle, "field 'title'", TextView.class);
        notificationViewHolder.desc = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvNotifDesc, "field 'desc'"), R.id.tvNotifDesc, "field 'desc'", TextView.class);
        notificationViewHolder.notifBadge = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivNewNotif, "field 'notifBadge'"), R.id.ivNewNotif, "field 'notifBadge'", ImageView.class);
        notificationViewHolder.foregroundRow = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.foregroundRow, "field 'foregroundRow'"), R.id.foregroundRow, "field 'foregroundRow'", MaterialCardView.class);
        notificationViewHolder.clDelete = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.clDelete, "field 'clDelete'"), R.id.clDelete, "field 'clDelete'", ConstraintLayout.class);
        // The delete label is bound through the textView id rather than an id named after the
        // field, so renaming that id in the row layout breaks this lookup.
        notificationViewHolder.tvDelete = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.textView, "field 'tvDelete'"), R.id.textView, "field 'tvDelete'", TextView.class);
    }

    /**
     * No reference to the holder is kept, so unbinding clears nothing and the fields keep their
     * views.
     */
    @Override
    public void unbind() {
    }
}
