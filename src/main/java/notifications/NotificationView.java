package notifications;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import mvp.BaseView;

/** A screen showing the customer's notifications, or one of them. */
public interface NotificationView extends BaseView {
    void showNotifications(LinkedList<Notification> notifications, int totalUnread);

    void showEmptyState();

    void showError(String error);

    void showCampaign(Campaign campaign);

    void showNotification(NotifData notif);

    void setPresenter(NotificationPresenter presenter);
}
