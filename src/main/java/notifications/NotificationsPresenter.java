package notifications;

/** The presenter of the notification list. */
public interface NotificationsPresenter {
}
