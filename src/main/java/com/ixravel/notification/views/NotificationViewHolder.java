/*
 * Holds the views of one notification row in a RecyclerView list. The constructor binds them with
 * ButterKnife, and bindNotification fills the title, message, delete label and new-item badge from
 * a Notification. foregroundRow, clDelete and tvDelete are public so that code outside the holder
 * can reach them. Every NotificationView callback is empty here.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import notifications.NotificationPresenter;
import notifications.NotificationView;

import preferences.AppPreferences;
import settings.LocaleManager;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationView {

    @BindView(R.id.clDelete)
    public ConstraintLayout clDelete;
    @BindView(R.id.textView)
    public TextView tvDelete;
    @BindView(R.id.container)
    ConstraintLayout notifContainer;
    @BindView(R.id.tvNotifTitle)
    TextView title;
    @BindView(R.id.tvNotifDesc)
    TextView desc;
    @BindView(R.id.ivNewNotif)
    ImageView notifBadge;
    @BindView(R.id.foregroundRow)
    public MaterialCardView foregroundRow;


    /**
     * Binding in the constructor means every view field is set before bindNotification can be
     * called.
     */
    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void showNotifications(LinkedList<Notification> notifications, int totalUnread) {

    }

    @Override
    public void showEmptyState() {

    }

    public void bindNotification(Notification notif) {
        // Title and message are localized values read in the current LocaleManager language, so
        // notif, its data, title and message must all be non-null.
        title.setText(notif.getNotifData().getTitle().getValue(LocaleManager.getInstance().getLanguage()));
        desc.setText(notif.getNotifData().getMessage().getValue(LocaleManager.getInstance().getLanguage()));
        // The delete label is looked up under the "delete" key, with "Delete" passed as the
        // default.
        tvDelete.setText(AppPreferences.getInstance().getTranslation("delete", "Delete"));
        // A non-null read time hides the new-item badge and a null one shows it. Holders are
        // reused for other rows, so both branches must set the visibility; otherwise a reused row
        // would keep the previous row's badge state.
        if (notif.getNotifData().getReadAt() != null) {
            notifBadge.setVisibility(View.GONE);
        } else {
            notifBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showNotification(NotifData notif) {

    }

    @Override
    public void setPresenter(NotificationPresenter presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

}
