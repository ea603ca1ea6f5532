/*
 * Only showNotification must be implemented; every other method has an empty default, so a screen
 * overrides just the calls its presenter makes.
 */
package notifications;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import mvp.BaseView;

/** A screen showing the customer's notifications, or one of them. */
public interface NotificationView extends BaseView {
    default void showNotifications(LinkedList<Notification> notifications, int totalUnread) {
    }

    default void showEmptyState() {
    }

    default void showError(String error) {
    }

    default void showCampaign(Campaign campaign) {
    }

    void showNotification(NotifData notif);

    /**
     * Overloads BaseView's setPresenter(Object); which one runs depends on the argument's static
     * type.
     */
    default void setPresenter(NotificationPresenter presenter) {
    }

    default void onNotificationDeleted() {
    }

    default void onNotificationsLoaded(LinkedList<NotifData> notifications, int unreadCount) {
    }

    default void onErrorMessage(String error) {
    }

    default void onCampaignLoaded(Campaign campaign) {
    }
}
