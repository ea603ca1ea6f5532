package notifications;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;

import java.util.LinkedList;

import mvp.BaseView;

/** The notification list screen. */
public interface NotificationsView extends BaseView {
    /** The notifications loaded so far and the number of pages there are. */
    void showNotifications(LinkedList<NotifData> notifications, int pages);

    void onNotificationDeleted();

    void onNotificationSelected(NotifData notifData);

    void showMessage(String message);

    void openCampaign(Campaign campaign);

    void setPresenter(NotificationsPresenter presenter);
}
