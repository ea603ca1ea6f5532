package notifications;

/** The presenter of a notification screen. */
public interface NotificationPresenter {
}
