package notifications;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

/** The notification list: the customer's notifications, newest first. */
public class NotificationsPresenterImpl implements NotificationsPresenter {
    public final LinkedList<Notification> notifications = new LinkedList<>();
}
