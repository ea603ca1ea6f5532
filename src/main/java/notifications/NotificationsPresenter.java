package notifications;

/** The presenter of the notification list. */
public interface NotificationsPresenter {
    NotificationsView getView();

    /** Loads a page of notifications (page 1 starts the list over). */
    void loadPage(int page);

    void deleteNotification(int position);

    void deleteAllNotifications();
}
